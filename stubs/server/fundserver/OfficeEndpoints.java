/* Stand-in server (not the real fund server): the endpoints of the online office. */
package fundserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OfficeEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static Path uploads;

    private OfficeEndpoints() {
    }

    static void register(FundServer server) {
        for (String code : new String[]{"xhyy", "yyywlx", "yywd", "yyperiod"}) {
            server.cxcode("Business/GetUserInfo", code, call -> office(server).get(code));
        }
        server.route("Business/GetCredConfig", call -> {
            JsonElement list = office(server).getAsJsonObject("credConfig").get(
                    call.required("ywbh", "业务编号不能为空") + ":" + call.required("ywyy", "业务原因不能为空"));
            return list == null ? new JsonArray() : list;
        });
        server.route("Business/CanAppYw", call -> {
            String mobile = call.user().get("mobile").getAsString();
            String op = call.required("iOp", "操作类型不能为空");
            List<String> kinds = "1".equals(op) ? Arrays.asList("销户提取")
                    : "2".equals(op) ? Arrays.asList("购房支取", "还贷支取") : null;
            if (kinds == null) {
                throw new Refusal("未知的操作类型");
            }
            for (JsonElement e : server.data("personal-business.json").getAsJsonArray()) {
                JsonObject entry = e.getAsJsonObject();
                if (mobile.equals(str(entry, "mobile")) && "0".equals(str(entry, "IStatusFlag"))
                        && kinds.contains(str(entry, "SBusinessType"))) {
                    throw new Refusal("您已有一笔" + str(entry, "SBusinessType") + "申请正在审核中，请勿重复申请");
                }
            }
            return null;
        });
        server.route("Business/YwYuyue", call -> {
            JsonObject user = call.user();
            String type = option(server, "yyywlx", call.required("IBusinessType", "请选择业务类型"));
            String branch = option(server, "yywd", call.required("IResWd", "请选择预约网点"));
            String period = option(server, "yyperiod", call.required("IResPeriod", "请选择预约时段"));
            LocalDate date;
            try {
                date = LocalDate.parse(call.required("SResDate", "请选择预约日期").replaceAll("\\D", ""),
                        DateTimeFormatter.BASIC_ISO_DATE);
            } catch (java.time.DateTimeException e) {
                throw new Refusal("预约日期格式错误");
            }
            if (!date.isAfter(LocalDate.now())) {
                throw new Refusal("预约日期须在今天以后");
            }
            JsonArray list = server.data("personal-reservations.json").getAsJsonArray();
            JsonObject entry = entry(user, list, "Y");
            entry.addProperty("IBusinessType", type);
            entry.addProperty("IResWd", branch);
            entry.addProperty("IResPeriod", period);
            entry.addProperty("SResDate", date.format(DAY));
            entry.addProperty("SStatus", "预约成功");
            entry.addProperty("IStatusFlag", "1");
            list.add(entry);
            call.message = "预约成功";
            return null;
        });
        server.route("Business/WebGftq", call -> {
            call.required("SFwzuoluo", "请输入房屋地址");
            call.required("DcFwzj", "请输入房屋总价");
            call.required("netNumber", "请输入网备号");
            call.required("DcFwsfk", "请输入首付金额");
            call.required("DcDkje", "请输入贷款金额");
            String reason = call.required("IZqyy", "支取原因不能为空");
            return business(server, call, "购房支取", zqyy(server, reason), "2:" + reason);
        });
        server.route("Business/WebSydkHdtq", call -> {
            call.required("SFwzuoluo", "请输入房屋地址");
            call.required("DcJzmj", "请输入房屋面积");
            call.required("DcDkje", "请输入贷款金额");
            call.required("SDkrq", "请输入贷款日期");
            String reason = call.required("IZqyy", "支取原因不能为空");
            return business(server, call, "还贷支取", zqyy(server, reason), "2:" + reason);
        });
        server.route("Business/WebGrxh", call -> {
            String reason = call.required("reasonId", "请选择原因");
            return business(server, call, "销户提取", option(server, "xhyy", reason), "1:" + reason);
        });
        server.routePlain("upload/FileUpload", call -> {
            Map<String, String> fields = new HashMap<>();
            byte[] file = null;
            String fileName = null;
            int boundaryAt = call.contentType == null ? -1 : call.contentType.indexOf("boundary=");
            if (boundaryAt < 0) {
                throw new Refusal("请以 multipart/form-data 上传");
            }
            String boundary = "--" + call.contentType.substring(boundaryAt + 9).replace("\"", "").split(";")[0].trim();
            for (String part : new String(call.raw, StandardCharsets.ISO_8859_1).split(boundary)) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.endsWith("\r\n")) {
                    continue;
                }
                String headers = part.substring(0, head);
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = between(headers, "name=\"");
                if (headers.contains("filename=\"")) {
                    file = content;
                    fileName = between(headers, "filename=\"");
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            JsonObject user = server.userByToken(call.authorization);
            if (user == null && fields.get("mobile") != null) {
                user = server.userByPhone(fields.get("mobile"));
            }
            if (user == null) {
                throw new Refusal("用户未登录或不存在");
            }
            if (file == null || file.length == 0) {
                throw new Refusal("未收到文件");
            }
            int dot = fileName.lastIndexOf('.');
            String stored = UUID.randomUUID().toString().replace("-", "")
                    + (dot >= 0 ? fileName.substring(dot).replaceAll("[^\\w.]", "") : "");
            try {
                Files.write(uploads().resolve(stored), file);
            } catch (IOException e) {
                throw new Refusal("文件保存失败");
            }
            call.message = "上传成功";
            JsonObject data = new JsonObject();
            data.addProperty("flename", server.uploadUrl(stored));
            return data;
        });
    }

    /** Checks the credential photos of a business against its configuration, then files the application. */
    private static Object business(FundServer server, Call call, String type, String reason, String credKey) throws Refusal {
        JsonObject user = call.user();
        JsonArray pictures = new JsonArray();
        JsonElement sent = call.body.get("uploadPictures");
        JsonElement config = office(server).getAsJsonObject("credConfig").get(credKey);
        for (JsonElement c : config == null ? new JsonArray() : config.getAsJsonArray()) {
            JsonObject cred = c.getAsJsonObject();
            String url = null;
            for (JsonElement p : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                if (str(cred, "credbm").equals(str(p.getAsJsonObject(), "credbm"))) {
                    url = str(p.getAsJsonObject(), "credurl");
                }
            }
            String stored = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
            if (!server.uploadUrl(stored).equals(url) || !stored.matches("[\\w.-]+")
                    || !Files.exists(uploads().resolve(stored))) {
                throw new Refusal("请上传" + str(cred, "credname"));
            }
            JsonObject picture = new JsonObject();
            picture.addProperty("credname", str(cred, "credname"));
            picture.addProperty("credbm", str(cred, "credbm"));
            picture.addProperty("credurl", url);
            pictures.add(picture);
        }
        JsonArray list = server.data("personal-business.json").getAsJsonArray();
        JsonObject entry = entry(user, list, "B");
        entry.addProperty("SBusinessType", type);
        entry.addProperty("SZqyy", reason);
        entry.addProperty("SStatus", "审核中");
        entry.addProperty("IStatusFlag", "0");
        entry.add("uploadPictures", pictures);
        list.add(entry);
        call.message = "提交成功";
        return null;
    }

    /** The fields every kept submission shares; LHdIncode is the prefix, today and a number unique in the list. */
    private static JsonObject entry(JsonObject user, JsonArray list, String prefix) {
        String today = LocalDate.now().format(DAY);
        String code;
        int n = list.size();
        do {
            code = prefix + today.replace("-", "") + String.format("%04d", ++n);
        } while (list.toString().contains("\"" + code + "\""));
        JsonObject entry = new JsonObject();
        entry.addProperty("mobile", str(user, "mobile"));
        entry.addProperty("LHdIncode", code);
        entry.addProperty("SGrxm", str(user, "realName"));
        entry.addProperty("SSfzhm", str(user, "IDNumber"));
        entry.addProperty("SMphone", str(user, "mobile"));
        entry.addProperty("SShenqinqRq", today);
        entry.addProperty("SShouliRq", "");
        entry.addProperty("SJe", "");
        entry.addProperty("SLixi", "");
        return entry;
    }

    private static String zqyy(FundServer server, String reason) throws Refusal {
        String text = str(office(server).getAsJsonObject("zqyy"), reason);
        if (text.isEmpty()) {
            throw new Refusal("无效的支取原因：" + reason);
        }
        return text;
    }

    private static JsonObject office(FundServer server) {
        return server.data("office.json").getAsJsonObject();
    }

    /** The shown text of a code in one of the option lists. */
    private static String option(FundServer server, String list, String code) throws Refusal {
        for (JsonElement e : office(server).getAsJsonArray(list)) {
            if (code.equals(str(e.getAsJsonObject(), "fieldName"))) {
                return str(e.getAsJsonObject(), "fieldContent");
            }
        }
        throw new Refusal("无效的选项：" + code);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String between(String text, String start) {
        int i = text.indexOf(start);
        return i < 0 ? null : text.substring(i + start.length(), text.indexOf('"', i + start.length()));
    }

    static synchronized Path uploads() {
        if (uploads == null) {
            try {
                uploads = Files.createTempDirectory("fundserver-uploads");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return uploads;
    }
}
