/*
 * Drives the account endpoints through the ApiService singleton against the ApiServer rule,
 * blocking on each call with toBlocking().single(). Each code-based flow starts with sendCode,
 * which asserts that the request succeeded, and reads the issued code back with server.lastCode.
 * Login and registration answer with the string codes "01" and "00", while code sending and
 * password reset answer with the integers 1 and 0.
 */
package com.belnetro.yzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.testing.ApiServer;
import com.belnetro.yzy.utlis.SignUtils;
import com.example.module_base.entity.UserEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The account calls through the app's own ApiService client against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    @Rule
    public ApiServer server = new ApiServer();

    @Test
    public void registerWithTheSentCodeThenLogInWithThePassword() {
        sendCode("13900000009");
        UserEntity registered = ApiService.getInstance().registerByPhoneEmail(fields("account_no", "13900000009", "password", "pw123456",
                "vfCode", server.lastCode("13900000009"))).toBlocking().single();
        assertEquals("01", registered.getResultCode());
        // A fresh registration is flagged isFirstCome; the later login of the same account is not.
        assertTrue(registered.isFirstCome());

        UserEntity user = login("13900000009", "pw123456");
        assertEquals("01", user.getResultCode());
        assertEquals(registered.getDatas().getVirtualuser_id(), user.getDatas().getVirtualuser_id());
        assertFalse(user.isFirstCome());
        assertEquals("00", login("13900000009", "wrong").getResultCode());
    }

    @Test
    public void aCodeServesItsAccountOnce() {
        sendCode("13800000001");
        String code = server.lastCode("13800000001");
        // The wrong code is picked to differ from the sent one: "111111" if the sent code happens
        // to be "000000", else "000000".
        assertEquals(0, resetPassword("13800000001", "000000".equals(code) ? "111111" : "000000").getResultCode());
        assertEquals(1, resetPassword("13800000001", code).getResultCode());
        // Reusing the code that just worked fails, so a code is spent by one successful reset.
        assertEquals(0, resetPassword("13800000001", code).getResultCode());
        // Reset always sets "new12345", which now logs in, while "abc12345" is refused.
        assertEquals("01", login("13800000001", "new12345").getResultCode());
        assertEquals("00", login("13800000001", "abc12345").getResultCode());
    }

    private void sendCode(String account) {
        assertEquals(1, ApiService.getInstance().sendVerificationCode(fields("account_type", 0, "account_no", account, "sms_type", 0,
                "FKEY", SignUtils.getFkey())).toBlocking().single().getResultCode());
    }

    private UserEntity login(String account, String password) {
        return ApiService.getInstance().loginWithPhoneEmail(fields("account_no", account, "password", password)).toBlocking().single();
    }

    private com.belnetro.yzy.entity.BaseResult resetPassword(String account, String code) {
        return ApiService.getInstance().findPassword(fields("account_no", account, "vfCode", code, "password", "new12345")).toBlocking().single();
    }

    /**
     * Reads alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException, a
     * non-String key throws ClassCastException, and a repeated key keeps its last value.
     */
    private static HashMap<String, Object> fields(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
