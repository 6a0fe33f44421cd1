#!/usr/bin/env python3
"""Stand-in for the SMS gateway that SmsInfoService.sendSms calls (setting sms.url).

Takes the JSON submit call (account, password as the MD5 of the account password, sign, phones,
content), checks what a gateway checks, and delivers each accepted message as one JSON line in
the outbox file (SMS_OUTBOX, default stubs/out/sms.jsonl), where a tester can read the code.
Answers like a gateway: HTTP 200 with result "0" when accepted, another result code when refused.
Usage: python3 stubs/sms_gateway.py  (SMS_PORT, SMS_ACCOUNT, SMS_PASSWORD as in application.yml)
"""
import hashlib
import json
import os
import re
import time
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = int(os.environ.get("SMS_PORT", "9010"))
ACCOUNT = os.environ.get("SMS_ACCOUNT", "certification")
PASSWORD_MD5 = hashlib.md5(os.environ.get("SMS_PASSWORD", "certification").encode()).hexdigest()
OUTBOX = os.environ.get("SMS_OUTBOX", os.path.join(os.path.dirname(os.path.abspath(__file__)), "out", "sms.jsonl"))
MOBILE = re.compile(r"^1\d{10}$")


def check(body):
    """The gateway's result code and text for a submit body."""
    if body.get("account") != ACCOUNT or str(body.get("password", "")).lower() != PASSWORD_MD5:
        return "1", "账号或密码错误"
    phones = [p for p in str(body.get("phones") or "").split(",") if p]
    if not phones or not all(MOBILE.match(p) for p in phones):
        return "2", "手机号码格式错误"
    if not body.get("content"):
        return "3", "短信内容为空"
    if not body.get("sign"):
        return "4", "短信签名为空"
    return "0", "提交成功"


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/json/sms/Submit":
            return self.answer(404, {"result": "404", "desc": "not found"})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            return self.answer(400, {"result": "400", "desc": "请求不是 JSON"})
        result, desc = check(body)
        msgid = ""
        if result == "0":
            msgid = uuid.uuid4().hex
            os.makedirs(os.path.dirname(OUTBOX), exist_ok=True)
            with open(OUTBOX, "a", encoding="utf-8") as out:
                for phone in body["phones"].split(","):
                    out.write(json.dumps({"msgid": msgid, "phone": phone, "sign": body["sign"],
                                          "content": body["content"], "time": int(time.time() * 1000)},
                                         ensure_ascii=False) + "\n")
        self.answer(200, {"result": result, "desc": desc, "msgid": msgid})

    def answer(self, status, payload):
        data = json.dumps(payload, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
