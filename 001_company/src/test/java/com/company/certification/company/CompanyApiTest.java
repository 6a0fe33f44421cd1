/*
 * Drives the company and mechanism endpoints end to end over HTTP against a shared database, so
 * each test makes uniquely named rows and finds them by name instead of assuming empty tables.
 * Helpers build request bodies from key/value pairs, create mechanisms and certifications through
 * the endpoints and read ids back with SQL. Finders then pick this test's rows out of JSON arrays
 * that other tests' data may also fill. The tests cover creation, reads, edits and figure
 * endpoints, and the last checks each refusal message for missing, duplicate or unauthenticated
 * input.
 */
package com.company.certification.company;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.certification.ApiTestSupport;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Mechanisms, mechanism users, companies and their figures, certification and company users,
 * through the endpoints.
 */
class CompanyApiTest extends ApiTestSupport {

    /**
     * Builds a mutable body from alternating keys and values; a HashMap is used because several
     * bodies carry null values such as parentId, which Map.of rejects. An odd count fails with
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * MAX(id) picks the newest row when earlier runs left rows with the same value; the table and
     * column are spliced into the SQL text, while the value is bound as a parameter.
     */
    private Long idOf(String table, String column, String value) {
        return jdbc.queryForObject("SELECT MAX(id) FROM " + table + " WHERE " + column + " = ?", Long.class, value);
    }

    /** A mechanism saved through the endpoint; parentId null for a first-grade one. */
    private Long mechanism(String name, Long parentId, int type, int county) {
        // The one unique name fills companyName, businessLicense and the logo code, so each can be
        // traced back later; the county code fills both the register and business address.
        post("/sysCompany/addOrUpdateCompany", map("companyName", name, "parentId", parentId, "type", type,
                "businessLicense", name, "registerAddress", county, "businessAddress", county, "contact", "联系人",
                "contactMobile", "13800000000", "companyStatus", 0, "companyLogo", map("code", name, "value", "logo.png")));
        // The endpoint's answer is ignored; the id is read back from the database by name.
        return idOf("sys_company", "companyName", name);
    }

    /** A certification saved by the signed-in user, the manager being the legal person or not; the company id. */
    private Long certify(String token, Long companyId, String name, int county, boolean legal) {
        // With companyId null the call creates a new company, and with an existing id it
        // recertifies that company, as certification() does; boolLegal goes out as 1 or 0.
        post("/sysCompany/saveCertificationInfo", map("companyId", companyId,
                "companyInfoDto", map("companyName", name, "businessLicense", name, "registerProvince", "重庆",
                        "registerCounty", county, "businessProvince", "重庆", "businessCounty", 500105),
                "companyBasicInfoDto", map("industryType", 2, "staffCount", 3, "busYears", 4, "busRange", "软件",
                        "legalPerson", "法人" + name, "idCard", "5001", "phoneNumber", "13700000001", "boolLegal", legal ? 1 : 0,
                        "nickName", "经办" + name, "managerIdCard", "5002", "managerPhoneNumber", "13600000002",
                        "grantBook", List.of(map("code", "g", "value", "grant.png")))), token);
        return idOf("sys_company", "companyName", name);
    }

    /**
     * Pulls one field from every element as a string, keeping order; ids come back as strings too,
     * so callers convert them.
     */
    private static List<String> names(Object list, String key) {
        return ((JSONArray) list).stream().map(o -> ((JSONObject) o).getString(key)).collect(Collectors.toList());
    }

    /**
     * Compares string forms, so a Long id matches its JSON text; when no row matches, orElseThrow
     * fails the test with NoSuchElementException.
     */
    private static JSONObject find(Object list, String key, Object value) {
        return ((JSONArray) list).stream().map(o -> (JSONObject) o)
                .filter(o -> String.valueOf(value).equals(o.getString(key))).findFirst().orElseThrow();
    }

    /**
     * One first-grade mechanism with two children, checked through lists, tree order, id strings,
     * detail, edits, re-parenting, paged filters and the share figure.
     */
    @Test
    void mechanisms() {
        jdbc.update("UPDATE sys_company_attach SET deleted = 1");
        String first = unique("一级机构");
        Long firstId = mechanism(first, null, 1, 500101);
        Long childA = mechanism(first + "甲", firstId, 2, 500105);
        Long childB = mechanism(first + "乙", firstId, 3, 500106);

        // find is used instead of an index because other tests also add first-grade mechanisms.
        assertEquals(first, find(post("/sysCompany/getFirstGradeMechanism", null), "id", firstId).getString("companyName"));
        List<String> all = names(post("/sysCompany/getAllMechanism", null), "companyName");
        // getAllMechanism returns a flattened tree in which each first-grade name is followed by
        // its children prefixed with "--", so the three names sit together starting wherever the
        // parent lands.
        int at = all.indexOf(first);
        assertEquals(List.of(first, "--" + first + "甲", "--" + first + "乙"), all.subList(at, at + 3));
        // The children come back in creation order, childA then childB, as ids that are parsed
        // from strings.
        assertEquals(List.of(childA, childB), names(post("/sysCompany/getMechanismByFirst", map("id", firstId)), "id")
                .stream().map(Long::valueOf).collect(Collectors.toList()));
        // This endpoint answers with a bare string, not JSON, so call() is used and the body is
        // compared as text: children first, then the parent, each followed by a comma, e.g.
        // "12,13,11," for parent 11 with children 12 and 13.
        assertEquals(childA + "," + childB + "," + firstId + ",",
                call("/sysCompany/getMechanismIdsByFirst", map("id", firstId), null).getBody());

        JSONObject child = (JSONObject) post("/sysCompany/getMechanismDetail", map("id", childB));
        assertEquals(firstId, child.getLong("parentId"));
        assertEquals(3, child.getIntValue("type"));
        assertEquals(500106, child.getIntValue("registerAddress"));
        // mechanism() set the logo code to the mechanism's name, so this proves the child's own
        // logo came back.
        assertEquals(first + "乙", child.getJSONObject("companyLogo").getString("code"));

        // a first-grade mechanism is edited with the parent its detail gives (0)
        JSONObject detail = (JSONObject) post("/sysCompany/getMechanismDetail", map("id", firstId));
        assertEquals(0L, detail.getLong("parentId"));
        detail.put("companyName", first + "改");
        detail.put("companyStatus", 1);
        // The whole detail object is sent back as the update body, so every field it returned is
        // resubmitted along with the two edits.
        post("/sysCompany/addOrUpdateCompany", detail);
        JSONObject edited = (JSONObject) post("/sysCompany/getMechanismDetail", map("id", firstId));
        assertEquals(first + "改", edited.getString("companyName"));
        assertEquals(0L, edited.getLong("parentId"));

        // a child mechanism edited with parent 0 becomes first-grade
        JSONObject moved = (JSONObject) post("/sysCompany/getMechanismDetail", map("id", childA));
        moved.put("parentId", 0);
        post("/sysCompany/addOrUpdateCompany", moved);
        // The name filter uses the original prefix, which the renamed parent and both children
        // still contain; grade "1" then leaves only childB, the one mechanism that still has a
        // parent.
        JSONObject page = (JSONObject) post("/sysCompany/getMechanismList", map("pager", map("current", 1, "size", 10),
                "content", map("companyName", first, "grade", "1")));
        assertEquals(List.of(first + "乙"), names(page.getJSONArray("list"), "companyName"));
        page = (JSONObject) post("/sysCompany/getMechanismList", map("pager", map("current", 1, "size", 10),
                "content", map("companyName", first, "grade", "0")));
        // Grade "0" returns the moved childA and the renamed parent, in that order.
        assertEquals(List.of(first + "甲", first + "改"), names(page.getJSONArray("list"), "companyName"));
        // Status 1 matches only the parent edited above; its status text reads 停用 and its logo
        // comes back under companyLogoNode, not companyLogo.
        JSONObject stopped = (JSONObject) ((JSONObject) post("/sysCompany/getMechanismList", map("pager",
                map("current", 1, "size", 10), "content", map("companyName", first, "companyStatus", 1)))).getJSONArray("list").get(0);
        assertEquals("停用", stopped.getString("companyStatusStr"));
        assertEquals("logo.png", stopped.getJSONObject("companyLogoNode").getString("value"));

        // one child of the three mechanisms
        JSONObject share = find(post("/sysCompany/getMechanismPercentage", null), "mechanismName", first + "改");
        // One third as a percentage is 33.333…, returned as the string "33.33" with two decimals.
        assertEquals("33.33", share.getString("percentage"));
    }

    @Test
    void mechanismUsers() {
        String first = unique("机构");
        Long firstId = mechanism(first, null, 1, 500101);
        Long childId = mechanism(first + "下", firstId, 2, 500103);
        // Inserts the 'mechanism' role only when no undeleted one exists, since the shared
        // database may already hold it.
        jdbc.update("INSERT INTO sys_role (roleName, roleKey) SELECT '机构', 'mechanism' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM sys_role WHERE roleKey = 'mechanism' AND deleted = 0)");
        String userName = unique("mech");
        post("/sysUser/addOrUpdateMechanismUser", map("companyId", firstId, "userName", userName, "nickName", "管理员",
                "password", "pw123456", "phoneNumber", "13900000001", "remark", "备注"));
        Long userId = idOf("sys_user", "userName", userName);
        // Exactly one link row to that role shows the save attached the mechanism role once.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM sys_user_role ur JOIN sys_role r ON r.id = ur.roleId"
                + " WHERE ur.userId = ? AND r.roleKey = 'mechanism'", Integer.class, userId));

        JSONObject detail = (JSONObject) post("/sysUser/getMechanismUserDetail", map("userId", userId));
        assertEquals(firstId, detail.getLong("companyId"));
        assertEquals("管理员", detail.getString("nickName"));
        assertEquals("备注", detail.getString("remark"));
        JSONObject company = ((JSONObject) post("/sysUser/getMechanismUserCompany", map("userId", userId)))
                .getJSONArray("companyUserVoList").getJSONObject(0);
        assertEquals(first, company.getString("companyName"));
        assertEquals("机构管理员", company.getString("roleName"));

        // With id set, the same endpoint edits the user: no password is sent, and the user moves
        // to the child mechanism with status 1.
        post("/sysUser/addOrUpdateMechanismUser", map("id", userId, "companyId", childId, "userName", userName,
                "nickName", "用户", "phoneNumber", "13900000002", "status", 1));
        detail = (JSONObject) post("/sysUser/getMechanismUserDetail", map("userId", userId));
        assertEquals(childId, detail.getLong("companyId"));
        assertEquals(1, detail.getIntValue("status"));
        company = ((JSONObject) post("/sysUser/getMechanismUserCompany", map("userId", userId)))
                .getJSONArray("companyUserVoList").getJSONObject(0);
        assertEquals(first + "下", company.getString("companyName"));
        assertEquals(0, company.getIntValue("isAdmin"));
    }

    @Test
    void companiesAndFigures() {
        String userName = unique("boss");
        String token = signedInUser(userName);
        // Counts are read before certifying, so the checks below compare differences and hold
        // whatever other tests have added.
        int count = ((JSONObject) post("/sysCompany/getCompanyCount", null)).getIntValue("companyCount");
        JSONObject news = (JSONObject) post("/sysCompany/getNewCompany", null);
        String name = unique("企业");
        Long companyId = certify(token, null, name, 500103, false);

        // The front-facing count after certifying must be the back-office count read earlier plus
        // one.
        assertEquals(count + 1, ((JSONObject) post("/sysCompany/getCompanyCountFront", null)).getIntValue("companyCount"));
        JSONObject newsAfter = (JSONObject) post("/sysCompany/getNewCompany", null);
        // A company created just now must raise each of the week, month, quarter and year counts
        // by one.
        for (String key : List.of("weekCount", "monthCount", "quarterlyCount", "yearCount")) {
            assertEquals(news.getIntValue(key) + 1, newsAfter.getIntValue(key), key);
        }

        // Every filter is narrowed to this company, so total is 1; authenticationStatus 0 matches
        // a freshly submitted certification, which displays as 审核中.
        JSONObject page = (JSONObject) post("/sysCompany/getCompanyList", map("pager", map("current", 1, "size", 10),
                "content", map("companyName", name, "registerAddress", 500103, "managerName", "经办" + name, "authenticationStatus", 0)));
        assertEquals(1, page.getJSONObject("pager").getIntValue("total"));
        JSONObject row = page.getJSONArray("list").getJSONObject(0);
        assertEquals(companyId, row.getLong("id"));
        // The county code 500103 that certify stored is returned as its area name.
        assertEquals("渝中区", row.getString("registerAddress"));
        assertEquals("13600000002", row.getString("managerNumber"));
        assertEquals("审核中", row.getString("authenticationStatusStr"));

        // companyIds takes a comma-terminated id list, the same shape getMechanismIdsByFirst
        // returns.
        JSONObject area = ((JSONArray) post("/sysCompany/getCompanyArea", map("companyIds", companyId + ","))).getJSONObject(0);
        assertEquals(500103, area.getIntValue("areaCode"));
        assertEquals("渝中区", area.getString("areaName"));

        JSONObject detail = (JSONObject) post("/sysCompany/getCompanyDetail", map("companyId", companyId));
        assertEquals(name, detail.getString("companyName"));
        // The values certify sent (industryType 2, staffCount 3, busYears 4) come back as display
        // text.
        assertEquals("制造业", detail.getString("industryTypeStr"));
        assertEquals("100-499人", detail.getString("staffCountStr"));
        assertEquals("5年以上", detail.getString("busYearsStr"));
        assertEquals("渝中区", detail.getString("registerAddressStr"));
        // The business address comes from businessCounty 500105, which certify always sends.
        assertEquals("江北区", detail.getString("businessAddressStr"));
        assertEquals("经办" + name, detail.getJSONArray("companyManagerVoList").getJSONObject(0).getString("managerName"));

        Long userId = idOf("sys_user", "userName", userName);
        JSONObject mine = ((JSONArray) post("/sysCompany/getCompanyByUserId", map("userId", userId))).getJSONObject(0);
        assertEquals(companyId, mine.getLong("id"));
        assertEquals(0, mine.getIntValue("isDefault"));
    }

    @Test
    void certification() throws Exception {
        String owner = unique("cert");
        String token = signedInUser(owner);
        String name = unique("认证企业");
        Long companyId = certify(token, null, name, 500112, false);
        // The certification number is read from the table because the save endpoint's answer is
        // not kept.
        String number = jdbc.queryForObject("SELECT authenticationNo FROM sys_company WHERE id = ?", String.class, companyId);
        String out = System.getenv("STUBS_OUT");
        // Audit tasks are read as one JSON object per line from audit.jsonl, in the directory
        // named by STUBS_OUT or else ../stubs/out relative to the working directory.
        Path tasks = Paths.get(out != null ? out : "../stubs/out", "audit.jsonl");
        // Passes if any line carries both this company id and this number; the number doubles as
        // the failure message.
        assertTrue(Files.readAllLines(tasks).stream().map(JSON::parseObject)
                .anyMatch(t -> companyId.equals(t.getLong("companyId")) && number.equals(t.getString("authenticationNo"))), number);

        JSONObject info = (JSONObject) post("/sysCompany/getCertificationInfo", map("companyId", companyId));
        assertEquals(name, info.getJSONObject("companyInfoVo").getString("companyName"));
        assertEquals(500112, info.getJSONObject("companyInfoVo").getIntValue("registerCounty"));
        JSONObject basic = info.getJSONObject("companyBasicInfoVo");
        assertEquals(0, basic.getIntValue("boolLegal"));
        assertEquals("经办" + name, basic.getString("nickName"));
        assertEquals("grant.png", basic.getJSONArray("grantBook").getJSONObject(0).getString("value"));

        JSONArray result = (JSONArray) post("/sysCompany/getCertificationResult", map("authenticationNo", number));
        assertEquals(List.of(number), names(result, "authenticationNo"));

        // another user certifies the company again and becomes its manager
        certify(signedInUser(unique("cert")), companyId, name + "新", 500101, true);
        // The earlier owner stays linked to the company but drops to the ordinary company-user
        // role.
        JSONObject formerManager = ((JSONObject) post("/sysUser/getMechanismUserCompany", map("userId", idOf("sys_user", "userName", owner))))
                .getJSONArray("companyUserVoList").getJSONObject(0);
        assertEquals("企业用户", formerManager.getString("roleName"));
        String renewed = jdbc.queryForObject("SELECT authenticationNo FROM sys_company WHERE id = ?", String.class, companyId);
        // The number after recertifying must also reach the audit file; it is matched as a
        // substring of the raw line.
        assertTrue(Files.readAllLines(tasks).stream().anyMatch(line -> line.contains(renewed)));
        info = (JSONObject) post("/sysCompany/getCertificationInfo", map("companyId", companyId));
        assertEquals(name + "新", info.getJSONObject("companyInfoVo").getString("companyName"));
        assertEquals(1, info.getJSONObject("companyBasicInfoVo").getIntValue("boolLegal"));
        // With boolLegal 1 the reported nickName is the legal person's name, not the manager
        // nickname that certify also sent.
        assertEquals("法人" + name + "新", info.getJSONObject("companyBasicInfoVo").getString("nickName"));
    }

    @Test
    void companyUsers() {
        String owner = unique("owner");
        String token = signedInUser(owner);
        Long first = certify(token, null, unique("主企业"), 500101, false);
        Long second = certify(token, null, unique("次企业"), 500103, true);
        // With two companies, the first certified is the main one until setMainCompany changes it.
        assertEquals(first, ((JSONObject) post("/sysCompany/getMainCompany", null, token)).getLong("companyId"));
        Object roles = ((JSONObject) post("/sysUser/getMechanismUserCompany", map("userId", idOf("sys_user", "userName", owner))))
                .getJSONArray("companyUserVoList");
        // The owner is company admin of both companies, whether or not they were sent as the legal
        // person.
        assertEquals(List.of("企业管理员", "企业管理员"), names(roles, "roleName"));
        post("/sysCompany/setMainCompany", map("companyId", second), token);
        assertEquals(second, ((JSONObject) post("/sysCompany/getMainCompany", null, token)).getLong("companyId"));

        String postA = unique("岗位"), postB = unique("岗位");
        // Posts are inserted directly; postIds go out as a comma-joined id string, and postNames
        // come back joined the same way in the same order.
        jdbc.update("INSERT INTO sys_post (postCode, postName) VALUES (?, ?), (?, ?)", postA, postA, postB, postB);
        Long postAId = idOf("sys_post", "postName", postA), postBId = idOf("sys_post", "postName", postB);
        String staff = unique("staff");
        post("/sysCompany/addOrEditCompanyUser", map("companyId", first, "userName", staff, "nickName", "员工",
                "password", "pw1", "userStatus", 0, "postIds", postAId + "," + postBId), token);
        Long staffId = idOf("sys_user", "userName", staff);
        JSONObject row = find(post("/sysCompany/getCompanyUserInfo", map("companyId", first)), "userName", staff);
        assertEquals(postA + "," + postB, row.getString("postNames"));
        assertEquals("正常", row.getString("userStatusStr"));

        // Editing by userId replaces the post set: sending only postBId leaves postIds as that
        // single id.
        post("/sysCompany/addOrEditCompanyUser", map("userId", staffId, "nickName", "员工改", "userStatus", 1,
                "postIds", String.valueOf(postBId)), token);
        row = find(post("/sysCompany/getCompanyUserInfo", map("companyId", first)), "userName", staff);
        assertEquals("员工改", row.getString("nickName"));
        assertEquals(String.valueOf(postBId), row.getString("postIds"));
        assertEquals("停用", row.getString("userStatusStr"));

        String other = unique("other");
        Long otherId = createUser(other, "pw");
        // relationUser links an existing account by userName, with no token sent.
        post("/sysCompany/relationUser", map("companyId", second, "userName", other));
        assertEquals(otherId, find(post("/sysCompany/getCompanyUserInfo", map("companyId", second)), "userName", other)
                .getLong("userId"));
    }

    @Test
    void refusals() {
        String token = signedInUser(unique("refused"));
        String name = unique("已认证");
        Long verified = certify(token, null, name, 500101, false);
        // Marking the company authenticated makes any new certification that clashes with it
        // refused.
        jdbc.update("UPDATE sys_company SET authenticationStatus = 1 WHERE id = ?", verified);
        Map<String, Object> basic = map("boolLegal", 1, "legalPerson", "法人");
        String certified = "该企业已经认证，无法重复发起认证！";
        // The first call clashes on companyName and the second on businessLicense, each with the
        // other field fresh, and both get the same message.
        assertRefused("/sysCompany/saveCertificationInfo", map("companyInfoDto", map("companyName", name,
                "businessLicense", unique("L"), "registerCounty", 500101, "businessCounty", 500101), "companyBasicInfoDto", basic), token, certified);
        assertRefused("/sysCompany/saveCertificationInfo", map("companyInfoDto", map("companyName", unique("新"),
                "businessLicense", name, "registerCounty", 500101, "businessCounty", 500101), "companyBasicInfoDto", basic), token, certified);
        // companyId -1 never exists, so this and the later -1 calls reach the not-found branches.
        assertRefused("/sysCompany/saveCertificationInfo", map("companyId", -1, "companyInfoDto", map("companyName", unique("新"),
                "businessLicense", unique("L"), "registerCounty", 500101, "businessCounty", 500101), "companyBasicInfoDto", basic), token, "没有找到该企业信息！");
        String anonymous = unique("匿名");
        // With no token, the save is refused because no user can be read.
        assertRefused("/sysCompany/saveCertificationInfo", map("companyInfoDto", map("companyName", anonymous,
                "businessLicense", anonymous, "registerCounty", 500101, "businessCounty", 500101), "companyBasicInfoDto", basic), "用户信息获取失败,请重试");
        assertRefused("/sysCompany/getCertificationInfo", map("companyId", -1), "没有找到该企业信息！");
        assertRefused("/sysCompany/getCompanyDetail", map("companyId", -1), "查询企业信息异常，请重试");
        assertRefused("/sysCompany/getMainCompany", null, "用户信息获取失败,请重试");
        // A new user with no linked company cannot set a main company, even one that exists.
        assertRefused("/sysCompany/setMainCompany", map("companyId", verified), signedInUser(unique("alone")), "数据异常, 未查询到其关联企业");

        assertRefused("/sysCompany/getMechanismDetail", map("id", -1), "查询机构信息异常，请重试");
        assertRefused("/sysCompany/getMechanismByFirst", map("id", -1), "查询机构信息出错，请稍后重试");
        assertRefused("/sysCompany/getMechanismIdsByFirst", map("id", -1), "查询机构信息异常, 请重试");
        assertRefused("/sysCompany/addOrUpdateCompany", map("id", -1, "registerAddress", 500101, "businessAddress", 500101), "查询机构信息异常，请重试");
        String orphan = unique("无上级");
        // A parentId that names no mechanism gets only the generic system-error message.
        assertRefused("/sysCompany/addOrUpdateCompany", map("companyName", orphan, "parentId", -1,
                "registerAddress", 500101, "businessAddress", 500101), "系统异常，请重试");

        assertRefused("/sysUser/getMechanismUserDetail", map("userId", -1), "查询用户信息异常，请重试");
        assertRefused("/sysUser/getMechanismUserCompany", map("userId", -1), "查询用户信息异常，请重试");
        assertRefused("/sysCompany/addOrEditCompanyUser", map("userId", -1, "nickName", "x", "postIds", "1"), "无法查询到此用户信息，请重试");
        // A userName that no test has created gets the "does not exist or is disabled" refusal.
        assertRefused("/sysCompany/relationUser", map("companyId", verified, "userName", unique("nobody")), "此账号不存在或被禁用,请联系管理员");
    }
}
