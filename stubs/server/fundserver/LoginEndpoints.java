/* Stand-in server (not the real fund server): the endpoints of the login, registration and passwords. */
package fundserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LoginEndpoints {

    private LoginEndpoints() {
    }

    static void register(FundServer server) {
        // Registration opens the app to a fund depositor (login-depositors.json) by the phone the fund holds.
        server.route("External/Register", call -> {
            String phone = call.required("mobile", "手机号不能为空");
            String password = call.required("password", "密码不能为空");
            if (server.userByPhone(phone) != null) {
                throw new Refusal("该手机号已注册");
            }
            JsonObject depositor = null;
            for (JsonElement e : server.data("login-depositors.json").getAsJsonArray()) {
                if (e.getAsJsonObject().get("mobile").getAsString().equals(phone)) {
                    depositor = e.getAsJsonObject();
                }
            }
            if (depositor == null) {
                throw new Refusal("未查询到该手机号的公积金账户");
            }
            if (!server.checkSms(phone, call.param("smsCode"))) {
                throw new Refusal("验证码错误");
            }
            JsonObject user = depositor.deepCopy();
            user.addProperty("password", password);
            server.users().add(user);
            call.message = "注册成功";
            return null;
        });
        // Forgotten and changed passwords both reset by SMS code; a logged-in caller may reset only its own.
        server.route("External/ResetPassWord", call -> {
            String phone = call.required("mobile", "手机号不能为空");
            String password = call.required("newpassword", "新密码不能为空");
            JsonObject user = server.userByPhone(phone);
            if (user == null) {
                throw new Refusal("该手机号未注册");
            }
            JsonObject caller = server.userByToken(call.authorization);
            if (caller != null && caller != user) {
                throw new Refusal("手机号与当前登录用户不符");
            }
            if (!server.checkSms(phone, call.param("smsCode"))) {
                throw new Refusal("验证码错误");
            }
            user.addProperty("password", password);
            call.message = "密码重置成功";
            return null;
        });
    }
}
