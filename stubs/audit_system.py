#!/usr/bin/env python3
"""Stand-in for the audit system that SysCompanyServiceImpl.saveCertificationInfo calls
(setting audit.initiate-audit-url).

Takes the initiateAudit call (companyId, authenticationNo), checks it, and records one audit task
a line in the task file (AUDIT_TASKS, default stubs/out/audit.jsonl), where a tester can read it.
Answers 200 with the task, or 400 with the reason when the call lacks what a task needs.
Usage: python3 stubs/audit_system.py  (AUDIT_PORT, default 9011)
"""
import json
import os
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PORT = int(os.environ.get("AUDIT_PORT", "9011"))
TASKS = os.environ.get("AUDIT_TASKS", os.path.join(os.path.dirname(os.path.abspath(__file__)), "out", "audit.jsonl"))


def task_count():
    if not os.path.exists(TASKS):
        return 0
    with open(TASKS, encoding="utf-8") as tasks:
        return sum(1 for _ in tasks)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path != "/auditsystem/auditTask/initiateAudit":
            return self.answer(404, {"code": 404, "msg": "not found"})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            return self.answer(400, {"code": 400, "msg": "请求不是 JSON"})
        if not isinstance(body.get("companyId"), int) or body["companyId"] <= 0:
            return self.answer(400, {"code": 400, "msg": "企业id不能为空"})
        if not body.get("authenticationNo"):
            return self.answer(400, {"code": 400, "msg": "认证编号不能为空"})
        os.makedirs(os.path.dirname(TASKS), exist_ok=True)
        task = {"taskId": task_count() + 1, "companyId": body["companyId"],
                "authenticationNo": body["authenticationNo"], "status": "pending",
                "time": int(time.time() * 1000)}
        with open(TASKS, "a", encoding="utf-8") as tasks:
            tasks.write(json.dumps(task, ensure_ascii=False) + "\n")
        self.answer(200, {"code": 200, "msg": "发起审核成功", "data": task})

    def answer(self, status, payload):
        data = json.dumps(payload, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
