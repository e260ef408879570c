#!/usr/bin/env python3
"""Stand-in for the dictionary API (api.dictionaryapi.dev) that retrofit/DictionaryApi calls.

GET .../en/WORD -> [{"word", "meanings": [{"partOfSpeech", "definitions": [{"definition", "example",
"synonyms"}]}]}], read from Debian's WordNet database (package wordnet, /usr/share/wordnet); a word
WordNet lacks answers 404 with {"title": "No Definitions Found", ...} as the real API does.
Usage: dictionary_server.py [port] (default 5006), on 127.0.0.1; point dictionary.base.url at it.
"""
import json, re, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

DIR = '/usr/share/wordnet/'
POS = (('noun', 'noun'), ('verb', 'verb'), ('adj', 'adjective'), ('adv', 'adverb'))
INDEX = {}
for pos, _ in POS:
    with open(DIR + 'index.' + pos, encoding='utf-8') as f:
        INDEX[pos] = {line.split(' ', 1)[0]: line.split() for line in f if not line.startswith(' ')}


def definition(pos, offset, lemma):
    with open(DIR + 'data.' + pos, 'rb') as f:
        f.seek(int(offset))
        line = f.readline().decode('utf-8')
    fields, gloss = line.split(' | ', 1)
    fields = fields.split()
    words = [re.sub(r'\(.*\)$', '', w) for w in fields[4:4 + 2 * int(fields[3], 16):2]]
    parts = [p.strip() for p in gloss.strip().split(';') if p.strip()]
    item = {'definition': '; '.join(p for p in parts if not p.startswith('"')),
            'synonyms': [w.replace('_', ' ') for w in words if w.lower() != lemma]}
    examples = [p.strip('"') for p in parts if p.startswith('"')]
    if examples:
        item['example'] = examples[0]
    return item


def lookup(word):
    lemma = word.strip().lower().replace(' ', '_')
    meanings = []
    for pos, name in POS:
        row = INDEX[pos].get(lemma)
        if row:
            senses = int(row[2])
            definitions, seen = [definition(pos, o, lemma) for o in row[-senses:]], set()
            for item in definitions:  # the API names each synonym once per meaning
                item['synonyms'] = [w for w in item['synonyms'] if not (w in seen or seen.add(w))]
            meanings.append({'partOfSpeech': name, 'definitions': definitions})
    return [{'word': lemma.replace('_', ' '), 'meanings': meanings}] if meanings else None


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        m = re.search(r'/en/([^/?]+)$', self.path.split('?')[0])
        found = lookup(unquote(m.group(1))) if m else None
        if found is None:
            return self.answer(404, {'title': 'No Definitions Found',
                                     'message': "Sorry pal, we couldn't find definitions for the word you were looking for.",
                                     'resolution': 'You can try the search again at later time or head to the web instead.'})
        self.answer(200, found)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 5006), Handler).serve_forever()
