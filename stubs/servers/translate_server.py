#!/usr/bin/env python3
"""Stand-in for the online translation service that repositories/TranslationRepository calls.

GET /translate?q=TEXT&source=en-GB&target=es-ES -> {"translatedText": "..."}, translated by Debian's
apertium with the language pairs installed; a pair without an apertium mode answers 400 with an error.
Usage: translate_server.py [port] (default 5005), on 127.0.0.1.
"""
import json, os, subprocess, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

MODES = '/usr/share/apertium/modes'
ISO3 = {'en': 'eng', 'es': 'spa', 'ca': 'cat', 'fr': 'fra', 'pt': 'por', 'it': 'ita', 'de': 'deu'}


def mode(source, target):
    s, t = source.split('-')[0].lower(), target.split('-')[0].lower()
    for m in ('%s-%s' % (s, t), '%s-%s' % (ISO3.get(s, s), ISO3.get(t, t))):
        if os.path.exists(os.path.join(MODES, m + '.mode')):
            return m
    return None


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path != '/translate':
            return self.answer(404, {'error': 'not found'})
        m = mode(q.get('source', ''), q.get('target', ''))
        if m is None:
            return self.answer(400, {'error': 'unsupported language pair'})
        run = subprocess.run(['apertium', '-u', m], input=q.get('q', ''), capture_output=True, text=True)
        if run.returncode:
            return self.answer(500, {'error': run.stderr.strip()})
        self.answer(200, {'translatedText': run.stdout.strip()})

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 5005), Handler).serve_forever()
