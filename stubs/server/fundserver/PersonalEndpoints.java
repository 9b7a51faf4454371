/* Stand-in server (not the real fund server): the endpoints of the personal centre. */
package fundserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;

public final class PersonalEndpoints {

    static final String BUSINESS = "personal-business.json";
    static final String RESERVATIONS = "personal-reservations.json";

    private PersonalEndpoints() {
    }

    static void register(FundServer server) {
        server.route("External/ChangePhone", call -> {
            String oldPhone = call.required("oldmobile", "原手机号不能为空");
            String newPhone = call.required("newmobile", "新手机号不能为空");
            String code = call.required("newvercode", "验证码不能为空");
            if (!call.user().get("mobile").getAsString().equals(oldPhone)) {
                throw new Refusal("原手机号与登录账号不符");
            }
            if (!server.checkSms(oldPhone, code)) {
                throw new Refusal("验证码错误");
            }
            if (server.userByPhone(newPhone) != null) {
                throw new Refusal("该手机号已注册");
            }
            movePhone(server, oldPhone, newPhone);
            call.message = "修改成功";
            return null;
        });
        server.route("External/ResetGrxm", call -> {
            JsonObject user = call.user();
            user.addProperty("realName", call.required("grxm", "姓名不能为空"));
            user.addProperty("IDNumber", call.required("sfzhm", "身份证号码不能为空"));
            call.message = "修改成功";
            return null;
        });
        server.cxcode("Business/GetUserInfo", "zxtel", call -> server.data("personal-contacts.json"));
        server.route("Business/GetMyAppHdList", call -> mine(server, BUSINESS, call));
        server.route("Business/GetMyYuyueList", call -> mine(server, RESERVATIONS, call));
        server.route("Business/CancelMyAppYuyue", call -> {
            JsonObject entry = find(server, RESERVATIONS, call);
            if (!"1".equals(entry.get("IStatusFlag").getAsString())) {
                throw new Refusal("该预约已办理，不能取消");
            }
            entry.addProperty("cancelled", true);
            call.message = "取消成功";
            return null;
        });
        server.route("Business/DeleteMyAppYuyue", call -> {
            server.data(RESERVATIONS).getAsJsonArray().remove(find(server, RESERVATIONS, call));
            call.message = "删除成功";
            return null;
        });
        server.route("Business/DeleteMyAppHd", call -> {
            server.data(BUSINESS).getAsJsonArray().remove(find(server, BUSINESS, call));
            call.message = "删除成功";
            return null;
        });
    }

    /** The caller's entries of a list file (cancelled reservations left out). */
    private static JsonArray mine(FundServer server, String file, Call call) throws Refusal {
        String phone = call.user().get("mobile").getAsString();
        JsonArray list = new JsonArray();
        for (JsonElement e : server.data(file).getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (phone.equals(entry.get("mobile").getAsString()) && !entry.has("cancelled")) {
                list.add(entry);
            }
        }
        return list;
    }

    /** The caller's entry whose LHdIncode is the request's hdincode. */
    private static JsonObject find(FundServer server, String file, Call call) throws Refusal {
        String id = call.required("hdincode", "受理编号不能为空");
        for (JsonElement e : mine(server, file, call)) {
            if (id.equals(e.getAsJsonObject().get("LHdIncode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("未找到该记录");
    }

    /** Moves a user and every record of theirs (each value or key equal to the old phone) to a new phone. */
    public static void movePhone(FundServer server, String oldPhone, String newPhone) {
        Path dir = Paths.get(System.getProperty("housingfund.stubdir", "stubs/server"), "data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                replace(server.data(file.getFileName().toString()), oldPhone, newPhone);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement replace(JsonElement e, String from, String to) {
        if (e.isJsonPrimitive() && from.equals(e.getAsString())) {
            return new JsonPrimitive(to);
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, replace(array.get(i), from, to));
            }
        } else if (e.isJsonObject()) {
            JsonObject object = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : new ArrayList<>(object.entrySet())) {
                object.remove(entry.getKey());
                object.add(from.equals(entry.getKey()) ? to : entry.getKey(), replace(entry.getValue(), from, to));
            }
        }
        return e;
    }
}
