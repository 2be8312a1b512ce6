#!/usr/bin/env python3
# Stand-in for Google's AJAX Language API translate service: the app reaches it as its HTTP
# proxy, and the text is translated by Apertium. Usage: translate-server.py [port]
import subprocess
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

CODES = {'en': 'eng', 'es': 'spa'}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        q = parse_qs(urlsplit(self.path).query)
        src, _, dst = q.get('langpair', [''])[0].partition('|')
        pair = CODES.get(src, '?') + '-' + CODES.get(dst, '?')
        pairs = subprocess.run(['apertium', '-l'], capture_output=True, text=True).stdout.split()
        if pair in pairs:
            text = q.get('q', [''])[0].encode('utf-8')
            out = subprocess.run(['apertium', '-u', pair], input=text, capture_output=True).stdout
            body = ('{"responseData": {"translatedText":"%s"}, "responseDetails": null, "responseStatus": 200}'
                    % out.decode('utf-8').strip())
        else:
            body = '{"responseData": null, "responseDetails": "invalid translation language pair", "responseStatus": 400}'
        data = body.encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'text/javascript; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler).serve_forever()
