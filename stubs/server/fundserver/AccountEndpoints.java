/* Stand-in server (not the real fund server): the endpoints of the business guide and account query. */
package fundserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Business/GetUserInfo answers [{fieldName, fieldContent}] lists, Business/GetAccountDetail answers
 * {transData: [[cell, ...], ...]} (a header row, then the records in date order), both from the caller's records
 * in data/account.json (keyed by mobile). Message/GetAll?PageIndex=n answers a page of data/account-messages.json:
 * [{id, title, content, createTime}], newest first, PAGE_SIZE items a page, an empty list past the last page.
 */
final class AccountEndpoints {

    static final int PAGE_SIZE = 10;

    private AccountEndpoints() {
    }

    static void register(FundServer server) {
        String info = "Business/GetUserInfo";
        String detail = "Business/GetAccountDetail";
        server.cxcode(info, "zhxx", call -> {
            JsonObject user = call.user();
            JsonObject account = record(call).getAsJsonObject("account");
            return fields(
                    "个人账号", s(user, "gjjzh"),
                    "姓名", s(user, "realName"),
                    "单位名称", s(user, "dwmc"),
                    "开户日期", s(account, "openDate"),
                    "账户状态", s(account, "status"),
                    "缴存基数", s(account, "base"),
                    "单位缴存比例", s(account, "unitRate"),
                    "个人缴存比例", s(account, "personRate"),
                    "月缴存额", s(account, "monthly"),
                    "缴至年月", s(account, "paidTo"),
                    "账户余额", balance(record(call)).toPlainString());
        });
        server.cxcode(info, "grxx", call -> {
            call.required("mobile", "手机号不能为空");
            JsonObject user = call.user();
            return fields(
                    "姓名", s(user, "realName"),
                    "身份证号", s(user, "IDNumber"),
                    "手机号码", s(user, "mobile"),
                    "个人账号", s(user, "gjjzh"),
                    "单位名称", s(user, "dwmc"));
        });
        server.cxcode(info, "dkxx", call -> {
            JsonObject loan = loan(call);
            return fields(
                    "贷款账号", s(loan, "loanAccount"),
                    "贷款金额", s(loan, "amount"),
                    "贷款余额", loanBalance(loan),
                    "贷款期限", s(loan, "term") + "个月",
                    "贷款利率", s(loan, "rate"),
                    "还款方式", s(loan, "method"),
                    "放款日期", s(loan, "startDate"),
                    "到期日期", s(loan, "endDate"),
                    "房屋坐落", s(loan, "house"),
                    "承办银行", s(loan, "bank"));
        });
        server.cxcode(info, "dkjd", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : loan(call).getAsJsonArray("progress")) {
                JsonObject step = e.getAsJsonObject();
                list.addAll(fields(s(step, "step"), s(step, "date") + " " + s(step, "state")));
            }
            return list;
        });
        server.cxcode(info, "dkhead", call -> {
            JsonObject user = call.user();
            JsonObject loan = loan(call);
            return fields(
                    "借款人", s(user, "realName"),
                    "贷款账号", s(loan, "loanAccount"),
                    "贷款金额", s(loan, "amount"),
                    "贷款余额", loanBalance(loan),
                    "还款方式", s(loan, "method"),
                    "还款账号", s(loan, "repayAccount"));
        });

        server.cxcode(detail, "grzmall", call -> {
            JsonObject record = record(call);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : record.getAsJsonArray("deposits")) {
                rows.add(e.getAsJsonObject());
            }
            for (JsonElement e : record.getAsJsonArray("extractions")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("amount", "-" + s(row, "amount"));
                rows.add(row);
            }
            rows.sort((a, b) -> s(a, "date").compareTo(s(b, "date")));
            BigDecimal balance = new BigDecimal(s(record.getAsJsonObject("account"), "openingBalance"));
            JsonArray table = table(rows.isEmpty(), "日期", "摘要", "发生额", "余额");
            for (JsonObject row : rows) {
                balance = balance.add(new BigDecimal(s(row, "amount")));
                table.add(row(s(row, "date"), s(row, "summary"), s(row, "amount"), balance.toPlainString()));
            }
            return transData(table);
        });
        server.cxcode(detail, "grzmjiao", call -> transData(dated(record(call).getAsJsonArray("deposits"), "缴存金额")));
        server.cxcode(detail, "grzmtiqu", call -> transData(dated(record(call).getAsJsonArray("extractions"), "提取金额")));
        server.cxcode(detail, "hkzm", call -> {
            JsonArray repayments = loan(call).getAsJsonArray("repayments");
            JsonArray table = table(repayments.size() == 0, "还款日期", "本金", "利息", "贷款余额");
            for (JsonElement e : repayments) {
                JsonObject r = e.getAsJsonObject();
                table.add(row(s(r, "date"), s(r, "principal"), s(r, "interest"), s(r, "balance")));
            }
            return transData(table);
        });
        server.cxcode(detail, "hkplan", call -> {
            JsonArray plan = loan(call).getAsJsonArray("plan");
            JsonArray table = table(plan.size() == 0, "期数", "还款日期", "本金", "利息", "月还款额");
            for (JsonElement e : plan) {
                JsonObject p = e.getAsJsonObject();
                String total = new BigDecimal(s(p, "principal")).add(new BigDecimal(s(p, "interest"))).toPlainString();
                table.add(row(s(p, "period"), s(p, "date"), s(p, "principal"), s(p, "interest"), total));
            }
            return transData(table);
        });

        server.route("Message/GetAll", call -> {
            int page;
            try {
                page = Integer.parseInt(call.required("PageIndex", "页码不能为空"));
            } catch (NumberFormatException e) {
                throw new Refusal("页码错误");
            }
            if (page < 1) {
                throw new Refusal("页码错误");
            }
            JsonArray all = server.data("account-messages.json").getAsJsonArray();
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                list.add(all.get(i));
            }
            return list;
        });
    }

    /** The caller's records; the request must name a phone and the phone must have an account. */
    private static JsonObject record(Call call) throws Refusal {
        call.required("mobile", "手机号不能为空");
        JsonElement record = call.server.data("account.json").getAsJsonObject().get(s(call.user(), "mobile"));
        if (record == null) {
            throw new Refusal("未查询到公积金账户信息");
        }
        return record.getAsJsonObject();
    }

    private static JsonObject loan(Call call) throws Refusal {
        JsonObject loan = record(call).getAsJsonObject("loan");
        if (loan == null) {
            throw new Refusal("未查询到贷款信息");
        }
        return loan;
    }

    private static BigDecimal balance(JsonObject record) {
        BigDecimal balance = new BigDecimal(s(record.getAsJsonObject("account"), "openingBalance"));
        for (JsonElement e : record.getAsJsonArray("deposits")) {
            balance = balance.add(new BigDecimal(s(e.getAsJsonObject(), "amount")));
        }
        for (JsonElement e : record.getAsJsonArray("extractions")) {
            balance = balance.subtract(new BigDecimal(s(e.getAsJsonObject(), "amount")));
        }
        return balance;
    }

    /** The balance after the last repayment, else the amount lent. */
    private static String loanBalance(JsonObject loan) {
        JsonArray repayments = loan.getAsJsonArray("repayments");
        return repayments.size() == 0 ? s(loan, "amount")
                : s(repayments.get(repayments.size() - 1).getAsJsonObject(), "balance");
    }

    private static JsonArray dated(JsonArray records, String amountName) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : records) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort((a, b) -> s(a, "date").compareTo(s(b, "date")));
        JsonArray table = table(rows.isEmpty(), "日期", "摘要", amountName);
        for (JsonObject row : rows) {
            table.add(row(s(row, "date"), s(row, "summary"), s(row, "amount")));
        }
        return table;
    }

    /** A table that starts with its header row, or no rows at all when there are no records. */
    private static JsonArray table(boolean empty, String... header) {
        JsonArray table = new JsonArray();
        if (!empty) {
            table.add(row(header));
        }
        return table;
    }

    private static JsonArray row(String... cells) {
        JsonArray row = new JsonArray();
        for (String cell : cells) {
            row.add(cell);
        }
        return row;
    }

    private static JsonObject transData(JsonArray table) {
        JsonObject data = new JsonObject();
        data.add("transData", table);
        return data;
    }

    private static JsonArray fields(String... namesAndContents) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < namesAndContents.length; i += 2) {
            JsonObject field = new JsonObject();
            field.addProperty("fieldName", namesAndContents[i]);
            field.addProperty("fieldContent", namesAndContents[i + 1]);
            list.add(field);
        }
        return list;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
