/*
 * Stand-in server (not the real fund server): the endpoints of the convenience tools.
 * Rates and the loan-limit rule are in data/tools-rates.json, branches in tools-branches.json, districts and
 * buildings in tools-buildings.json. Amounts the app sends are in 万元 (10,000 yuan) except deposit bases (元).
 */
package fundserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class ToolsEndpoints {

    private ToolsEndpoints() {
    }

    static void register(FundServer server) {
        server.cxcode("Business/GetUserInfo", "xzq", call -> buildings(server).get("xzq"));
        server.cxcode("Business/GetUserInfo", "gjjdkll", call -> rateRows(server, "gjjdkll"));
        server.cxcode("Business/GetUserInfo", "sydkll", call -> rateRows(server, "sydkll"));
        server.route("External/GetSubbranch", call -> server.data("tools-branches.json"));
        server.route("Business/GetBuildingsDetail", call -> buildings(server).get("buildings"));
        server.route("Business/GjjDkCompute", call -> compute(server, call));
        server.route("Business/JiSuanDkje", call -> limit(server, call));
    }

    private static JsonObject buildings(FundServer server) {
        return server.data("tools-buildings.json").getAsJsonObject();
    }

    private static JsonObject rates(FundServer server) {
        return server.data("tools-rates.json").getAsJsonObject();
    }

    private static JsonObject row(String name, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("fieldName", name);
        row.addProperty("fieldContent", content);
        return row;
    }

    /** One row per term and loan count, e.g. "五年以上（第一次贷款）" / "3.10%". */
    private static JsonArray rateRows(FundServer server, String kind) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : rates(server).getAsJsonArray(kind)) {
            JsonObject tier = e.getAsJsonObject();
            rows.add(row(tier.get("term").getAsString() + "（第一次贷款）", percent(tier.get("first").getAsBigDecimal())));
            rows.add(row(tier.get("term").getAsString() + "（二次以上贷款）", percent(tier.get("second").getAsBigDecimal())));
        }
        return rows;
    }

    /** The annual rate (%) of a kind for a number of years: the first tier whose maxYears covers them. */
    static double rate(FundServer server, String kind, int years, boolean second) {
        for (JsonElement e : rates(server).getAsJsonArray(kind)) {
            JsonObject tier = e.getAsJsonObject();
            if (years <= tier.get("maxYears").getAsInt()) {
                return tier.get(second ? "second" : "first").getAsDouble();
            }
        }
        throw new IllegalStateException("no rate tier for " + years + " years");
    }

    private static Object compute(FundServer server, Call call) throws Refusal {
        String type = call.required("SDkType", "请选择贷款类型");
        if (!Arrays.asList("公积金贷款", "商业贷款", "组合贷款").contains(type)) {
            throw new Refusal("贷款类型有误");
        }
        String method = call.param("SHkfs") == null ? "等额本息" : call.param("SHkfs");
        boolean equalPrincipal = "等额本金".equals(method);
        boolean second = "二次以上贷款".equals(call.param("SDkcs"));
        Calendar start = date(call.param("SDkrq"));
        List<double[]> parts = new ArrayList<>();
        JsonArray dkxx = new JsonArray();
        dkxx.add(row("贷款类型", type));
        dkxx.add(row("还款方式", method));
        double total = 0;
        int months = 0;
        if (!"商业贷款".equals(type)) {
            double[] part = part(server, "gjjdkll", call, "DcGjjDkje", "IGjjDknx", second);
            dkxx.add(row("公积金贷款利率", percent(BigDecimal.valueOf(part[2]))));
            parts.add(part);
        }
        if (!"公积金贷款".equals(type)) {
            double[] part = part(server, "sydkll", call, "DcSyDkje", "ISyDknx", second);
            dkxx.add(row("商业贷款利率", percent(BigDecimal.valueOf(part[2]))));
            parts.add(part);
        }
        for (double[] part : parts) {
            total += part[0];
            months = Math.max(months, (int) part[1]);
        }
        // per month: payment, principal, interest, remaining (all parts added together)
        double[][] sums = new double[months][4];
        for (double[] part : parts) {
            double principal = part[0];
            int n = (int) part[1];
            double r = part[2] / 100 / 12;
            double annuity = principal * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1);
            double remaining = principal;
            for (int k = 0; k < n; k++) {
                double interest = remaining * r;
                double capital = equalPrincipal ? principal / n : annuity - interest;
                remaining = k == n - 1 ? 0 : remaining - capital;
                sums[k][0] += capital + interest;
                sums[k][1] += capital;
                sums[k][2] += interest;
                sums[k][3] += remaining;
            }
        }
        double paid = 0;
        JsonArray transData = new JsonArray();
        transData.add(cells("期数", "还款日期", "月还款额(元)", "本金(元)", "利息(元)", "剩余本金(元)"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int k = 0; k < months; k++) {
            Calendar day = (Calendar) start.clone();
            day.add(Calendar.MONTH, k + 1);
            paid += sums[k][0];
            transData.add(cells(String.valueOf(k + 1), format.format(day.getTime()), money(sums[k][0]),
                    money(sums[k][1]), money(sums[k][2]), money(sums[k][3])));
        }
        dkxx.add(row("贷款总额(元)", money(total)));
        dkxx.add(row("还款月数", String.valueOf(months)));
        dkxx.add(row("首月还款(元)", money(sums[0][0])));
        dkxx.add(row("还款总额(元)", money(paid)));
        dkxx.add(row("支付利息(元)", money(paid - total)));
        JsonObject data = new JsonObject();
        data.add("dkxx", dkxx);
        data.add("transData", transData);
        return data;
    }

    /** {principal in yuan, months, annual rate %} of one part of a loan. */
    private static double[] part(FundServer server, String kind, Call call, String amountKey, String yearsKey,
                                 boolean second) throws Refusal {
        double amount = number(call.required(amountKey, "请输入贷款金额"), "贷款金额有误");
        double years = number(call.required(yearsKey, "请输入贷款年限"), "贷款年限有误");
        if (amount < 1 || amount > 200) {
            throw new Refusal("贷款金额不能大于200万，不能小于1万");
        }
        if (years < 1 || years > 50 || years != Math.floor(years)) {
            throw new Refusal("年限从1年到50年");
        }
        return new double[]{amount * 10000, years * 12, rate(server, kind, (int) years, second)};
    }

    private static Object limit(FundServer server, Call call) throws Refusal {
        JsonObject rule = rates(server).getAsJsonObject("limit");
        boolean mate = "1".equals(call.param("SHkfs"));
        double base = number(call.required("DcGze", "请输入缴存基数"), "缴存基数有误");
        double mateBase = mate ? number(call.required("DcPoGze", "请输入配偶缴存基数"), "配偶缴存基数有误") : 0;
        if (mate) {
            call.required("SPoSfzhm", "请输入正确的配偶身份证");
        }
        double price = number(call.required("DcFwzj", "请输入购房总价"), "购房总价有误");
        double down = number(call.required("DcSfk", "请输入首付金额"), "首付金额有误");
        if (down >= price) {
            throw new Refusal("首付金额应小于购房总价");
        }
        int titles = ("1".equals(call.param("IZhiCheng")) ? 1 : 0) + (mate && "1".equals(call.param("IPoZhiCheng")) ? 1 : 0);
        double byIncome = (base + mateBase) * rule.get("incomeMonths").getAsDouble() / 10000;
        double bonus = titles * rule.get("titleBonus").getAsDouble();
        double max = rule.get(mate ? "familyMax" : "singleMax").getAsDouble();
        double gap = price - down;
        double result = Math.min(Math.min(byIncome + bonus, max), gap);
        JsonArray rows = new JsonArray();
        rows.add(row("缴存基数合计(元)", money(base + mateBase)));
        rows.add(row("按缴存基数可贷(万元)", money(byIncome)));
        rows.add(row("职称加贷(万元)", money(bonus)));
        rows.add(row("最高贷款额度(万元)", money(max)));
        rows.add(row("房价减首付(万元)", money(gap)));
        rows.add(row("可贷额度(万元)", money(result)));
        return rows;
    }

    private static double number(String value, String message) throws Refusal {
        try {
            double d = Double.parseDouble(value);
            if (d < 0 || Double.isNaN(d) || Double.isInfinite(d)) {
                throw new Refusal(message);
            }
            return d;
        } catch (NumberFormatException e) {
            throw new Refusal(message);
        }
    }

    private static Calendar date(String value) throws Refusal {
        Calendar calendar = Calendar.getInstance();
        if (value == null) {
            throw new Refusal("请选择贷款日期");
        }
        for (String pattern : new String[]{"yyyyMMdd", "yyyy-MM-dd", "yyyy/M/d"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                Date date = format.parse(value);
                calendar.setTime(date);
                return calendar;
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        throw new Refusal("贷款日期有误");
    }

    private static JsonArray cells(String... values) {
        JsonArray row = new JsonArray();
        for (String value : values) {
            row.add(value);
        }
        return row;
    }

    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String percent(BigDecimal value) {
        return value.stripTrailingZeros().scale() < 2 ? value.setScale(2).toPlainString() + "%" : value.toPlainString() + "%";
    }
}
