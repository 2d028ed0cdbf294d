package backend;

import java.time.ZonedDateTime;
import java.util.Map;

/** Plans, Google purchase processing and the cancellation info and survey: SubscriptionApi. */
final class SubscriptionArea implements BackendServer.Area {
    private final Store store;

    SubscriptionArea(Store store) {
        this.store = store;
    }

    @Override
    public Object route(Call c) {
        if (c.is("GET", "/api/mobile/subscription/plans")) {
            return store.list("plans");
        }
        if (c.is("POST", "/api/subscription/google/process")) {
            // A purchase of a known plan with a token is valid and extends the membership by the plan's months.
            Map<String, Object> body = c.json();
            Map<String, Object> plan = null;
            for (Object value : store.list("plans")) {
                if (Store.map(value).get("productId").equals(body.get("productId"))) plan = Store.map(value);
            }
            boolean valid = plan != null && body.get("purchaseToken") != null && !"".equals(body.get("purchaseToken"));
            if (valid) {
                Map<String, Object> member = store.member(c.userId());
                member.put("membershipExpires", ZonedDateTime.now()
                        .plusMonths(((Number) plan.get("durationInMonths")).longValue()).toInstant().toString());
                member.put("membershipSource", "Google");
            }
            return Json.of("isValid", valid, "serverTime", Json.now());
        }
        if (c.is("GET", "/api/subscription/cancellation")) {
            return cancellation(c);
        }
        if (c.is("POST", "/api/subscription/cancellation/survey")) {
            Map<String, Object> answer = c.json();
            answer.put("_id", Json.newId());
            answer.put("user", c.userId());
            store.put("survey", answer);
            return cancellation(c);
        }
        return null;
    }

    private Map<String, Object> cancellation(Call c) {
        Map<String, Object> member = store.member(c.userId());
        Object expires = member.get("membershipExpires");
        boolean premium = expires != null && ZonedDateTime.parse((String) expires).isAfter(ZonedDateTime.now());
        return Json.of("isPremium", premium, "membershipSource", premium ? member.get("membershipSource") : null,
                "membershipExpires", expires, "url", null);
    }
}
