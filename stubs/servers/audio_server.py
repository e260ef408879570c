#!/usr/bin/env python3
"""Stand-in for the audio transcription server that di/AudioModules calls (property audio.base.url).

POST /transcribe, multipart field "audio" -> {"Report": ..., "summary": ..., "transcribe_text": "..."}: the
upload is converted by sox to 16 kHz mono WAV and transcribed by Debian's pocketsphinx_continuous
(pocketsphinx-en-us); silence gives an empty transcribe_text. POST /clear -> {}; GET /clear -> {"cleared": how many POSTs so far}.
Usage: audio_server.py [port] (default 46722), on 127.0.0.1.
"""
import json, os, re, subprocess, sys, tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def audio_part(content_type, body):
    boundary = b'--' + content_type.split('boundary=')[1].strip('"').encode()
    for part in body.split(boundary):
        head, _, data = part.partition(b'\r\n\r\n')
        if b'name="audio"' in head:
            name = re.search(rb'filename="([^"]*)"', head)
            return os.path.splitext(name.group(1).decode() if name else '')[1], data[:-2]
    return None, None


def transcribe(ext, data):
    with tempfile.TemporaryDirectory() as d:
        upload, wav = os.path.join(d, 'upload' + ext), os.path.join(d, 'audio.wav')
        with open(upload, 'wb') as f:
            f.write(data)
        subprocess.run(['sox', upload, '-r', '16000', '-c', '1', '-b', '16', wav], check=True, capture_output=True)
        run = subprocess.run(['pocketsphinx_continuous', '-infile', wav, '-logfn', '/dev/null', '-remove_noise', 'no'],
                             check=True, capture_output=True)
        return ' '.join(run.stdout.decode().split())


cleared = 0


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path != '/clear':
            return self.answer(404, {'error': 'not found'})
        self.answer(200, {'cleared': cleared})

    def do_POST(self):
        global cleared
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        if self.path == '/clear':
            cleared += 1
            return self.answer(200, {})
        if self.path != '/transcribe':
            return self.answer(404, {'error': 'not found'})
        ext, data = audio_part(self.headers.get('Content-Type', ''), body)
        if data is None:
            return self.answer(400, {'error': 'no audio part'})
        try:
            text = transcribe(ext, data)
        except subprocess.CalledProcessError as e:
            return self.answer(400, {'error': e.stderr.decode().strip()})
        self.answer(200, {'Report': 'success' if text else 'empty', 'summary': text, 'transcribe_text': text})

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 46722), Handler).serve_forever()
