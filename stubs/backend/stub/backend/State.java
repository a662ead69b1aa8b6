// Part of the backend stand-in (see Backend): the backend's in-memory data.
package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class State {

    /** A guest's account. */
    public static final class Account {
        public final String userId = UUID.randomUUID().toString();
        public String firstName;
        public String lastName;
        public String phoneNumber;
        public final List<String> emails = new ArrayList<>();
        public String password;
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> sessions = new LinkedHashMap<>();

    /** App versions below this one must update; below recommendedVersion they are asked to. */
    public String minimumVersion = "0";
    public String recommendedVersion = "0";

    public synchronized Account addAccount(String firstName, String lastName, String phoneNumber, String email, String password) {
        Account account = new Account();
        account.firstName = firstName;
        account.lastName = lastName;
        account.phoneNumber = phoneNumber;
        if (email != null) {
            account.emails.add(email);
        }
        account.password = password;
        accounts.put(account.userId, account);
        return account;
    }

    /** The account whose phone number or e-mail address is identifier. */
    public synchronized Account findAccount(String identifier) {
        for (Account account : accounts.values()) {
            if (identifier != null && (identifier.equals(account.phoneNumber) || account.emails.contains(identifier.toLowerCase(Locale.ROOT)))) {
                return account;
            }
        }
        return null;
    }

    public synchronized String openSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.userId);
        return token;
    }

    public synchronized Account accountOfToken(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : accounts.get(userId);
    }

    /** Compares dotted version numbers: "1.10" is above "1.9". */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
