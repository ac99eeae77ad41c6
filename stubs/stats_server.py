#!/usr/bin/env python3
"""Stand-in for the stats server that AdModel reports to: prints each report it receives and answers 200.
Usage: python3 stubs/stats_server.py [port]   (default 8765, the port in adconfig.json's statsUrl)"""
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlsplit


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        print(url.path, dict(parse_qsl(url.query, keep_blank_values=True)), flush=True)
        self.send_response(200)
        self.end_headers()

    def log_message(self, *args):
        pass


HTTPServer(('localhost', int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
