package backend;

import java.security.SecureRandom;
import java.util.Map;

/** Accounts and tokens: UserService. */
final class AuthArea implements BackendServer.Area {
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    AuthArea(Store store) {
        this.store = store;
    }

    @Override
    public Object route(Call c) {
        if (c.is("POST", "/auth/local/login")) {
            Map<String, Object> body = c.json();
            Map<String, Object> user = store.userByEmail((String) body.get("email"));
            if (user == null || user.get("password") == null || !user.get("password").equals(body.get("password"))) {
                throw new BackendServer.Http(401, "Invalid email or password");
            }
            return store.login(user, c);
        }
        if (c.is("POST", "/api/users/signup")) {
            Map<String, Object> user = newUser(c.json());
            if (user.get("password") == null) throw new BackendServer.Http(400, "Password required");
            return store.login(user, c);
        }
        if (c.is("POST", "/auth/email/req")) {
            String email = (String) c.json().get("email");
            if (store.userByEmail(email) == null) throw new BackendServer.Http(404, "No account for " + email);
            sendCode(email);
            // 200, not 204: the app takes only a 200 as "code sent" (OnboardingV2ViewModel.requestEmailCode).
            return Json.of();
        }
        if (c.is("POST", "/auth/email/signup")) {
            Map<String, Object> user = newUser(c.json());
            sendCode((String) user.get("email"));
            return null;
        }
        if (c.is("POST", "/auth/email/login")) {
            Map<String, Object> body = c.json();
            String email = ((String) body.get("email")).toLowerCase();
            String code = store.emailCodes.get(email);
            if (code == null || !code.equals(body.get("code"))) throw new BackendServer.Http(401, "Invalid code");
            store.emailCodes.remove(email);
            return store.login(store.userByEmail(email), c);
        }
        if (c.is("POST", "/auth/email/refresh")) {
            // The new token does not revoke the one it replaces: requests the app already sent
            // with it (the library's, the sync's) still go through, as with an access token that
            // has not expired yet.
            return store.login(c.user, c);
        }
        if (c.is("POST", "/api/users/resetPassword")) {
            store.put("passwordReset", Json.doc("email", c.json().get("email")));
            // An empty object, not 204: Retrofit 2.9 reads no body for a 204 and then fails the app's
            // suspend call that expects one (UserService.resetPassword).
            return Json.of();
        }
        if (c.is("POST", "/api/users/check-email")) {
            String email = (String) c.json().get("email");
            boolean valid = email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
            return Json.of("isValidEmail", valid, "isEmailAvailable", valid && store.userByEmail(email) == null);
        }
        if (c.is("PUT", "/api/users/*/password")) {
            Map<String, Object> body = c.json();
            if (!c.arg(0).equals(c.userId())) throw new BackendServer.Http(403, "Not your account");
            if (!body.get("oldPassword").equals(c.user.get("password"))) throw new BackendServer.Http(400, "Wrong password");
            c.user.put("password", body.get("newPassword"));
            return null;
        }
        if (c.is("PUT", "/api/user/set-password")) {
            c.user.put("password", c.json().get("newPassword"));
            c.user.put("needsFacebookMigration", false);
            // 200 with an empty object: the app takes only a 200 as "password set" (createPasswordBlock).
            return Json.of();
        }
        if (c.is("GET", "/api/user/check-facebook-migration")) {
            return Json.of("needsFacebookMigration", Boolean.TRUE.equals(c.user.get("needsFacebookMigration")));
        }
        if (c.is("POST", "/api/user/check-facebook-migration")) {
            c.user.put("needsFacebookMigration", false);
            return null;
        }
        if (c.is("GET", "/api/mobile/subscription/member")) {
            Map<String, Object> member = Json.copy(store.member(c.userId()));
            member.put("serverTime", Json.now());
            return member;
        }
        if (c.is("POST", "/api/mobile/member-property/appsflyer_id")) {
            Map<String, Object> property = Json.doc("name", "appsflyer_id", "stringValue", c.json().get("stringValue"),
                    "user", c.userId());
            return store.put("memberProperty", property);
        }
        if (c.is("POST", "/api/mobile/support/delete-account/request")) {
            store.put("deleteRequest", Json.doc("user", c.userId(), "contactEmail", c.json().get("contactEmail")));
            return null;
        }
        if (c.is("GET", "/api/mobile/community-permission-info")) {
            boolean staff = !"user".equals(store.member(c.userId()).get("role"));
            return Json.of("allow_dashboard_access", staff, "allow_system_administration", false,
                    "allow_content_management", staff, "allow_financial_information", false,
                    "allow_performance_metrics", staff, "allow_community_engagement", staff);
        }
        return null;
    }

    private Map<String, Object> newUser(Map<String, Object> body) {
        String email = (String) body.get("email");
        if (email == null || !email.contains("@")) throw new BackendServer.Http(400, "Invalid email");
        if (store.userByEmail(email) != null) throw new BackendServer.Http(409, "Email already in use");
        Map<String, Object> user = Json.doc("email", email.toLowerCase(), "firstName", body.get("firstName"),
                "lastName", body.get("lastName"), "password", body.get("password"), "role", "user",
                "emailVerified", false);
        store.users.put((String) user.get("_id"), user);
        return user;
    }

    private void sendCode(String email) {
        store.emailCodes.put(email.toLowerCase(), String.format("%06d", random.nextInt(1_000_000)));
    }
}
