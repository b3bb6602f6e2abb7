/*
 * Runs UserModel's code, register, login and password-change requests end to end against
 * PortalServer, which each test starts on a free loopback port. System.out is captured, so the
 * codes the server prints can be read back and sent as a real client would. Each asynchronous
 * request is driven by idling Robolectric's main looper until its callback fires. Two cases
 * replace the server, one with nothing listening and one with a reply that is not JSON, and check
 * the failure text each job then gives.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eldero.android.platform.base.BaseApplication;
import com.eldero.android.product.R;
import com.eldero.android.product.base.user.mvp.Answer;
import com.eldero.android.product.base.user.mvp.UserInfoEntity;
import com.eldero.android.product.base.user.mvp.UserModel;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UserModel's server jobs against stubs/server/PortalServer, reached through the JVM's HTTP proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class UserModelServerTest {

    /**
     * Receives everything printed during a test, including the server's sendcode lines.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream systemOut;
    private HttpServer server;
    private UserModel userModel;

    @Before
    public void setUp() throws Exception {
        systemOut = System.out;
        // Swapped in before the server starts, so every code it prints is caught. Autoflush makes
        // each println visible to console.toString at once.
        System.setOut(new PrintStream(console, true));
        // Port 0 binds any free port, and the port is read back from the server for the proxy
        // property.
        server = PortalServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        userModel = new UserModel();
    }

    @After
    public void tearDown() {
        // Stops the server, clears the proxy and restores System.out, so later tests in the same
        // JVM start without them.
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.setOut(systemOut);
    }

    /**
     * Gives the request a fresh Answer, then keeps running the tasks queued on the main looper,
     * sleeping 5 ms between rounds, until done is set or 20000 ms pass. A request that never
     * answers fails the test with the message below instead of hanging.
     */
    private static Answer await(Consumer<Answer> request) throws InterruptedException {
        Answer answer = new Answer();
        request.accept(answer);
        long deadline = System.currentTimeMillis() + 20000;
        while (!answer.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("no answer in time", answer.done);
        return answer;
    }

    /** The code that the server printed last for this phone or address, as its SMS or mail would deliver it. */
    private String codeSentTo(String to) {
        // Pattern.quote keeps characters such as the dot in a mail address literal, and the code
        // must be exactly six digits.
        Matcher matcher = Pattern.compile("sendcode " + Pattern.quote(to) + " (\\d{6})").matcher(console.toString());
        String code = null;
        // Stays null when no line matches.
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /**
     * Sends a full profile with type "1" and true as the second argument. The password-change test
     * passes false with only loginid, password and code.
     */
    private Answer register(String loginid, String phone, String password, String code) throws InterruptedException {
        UserInfoEntity entity = new UserInfoEntity();
        entity.setLoginid(loginid);
        entity.setType("1");
        entity.setName("张三");
        entity.setPhone(phone);
        entity.setPassword(password);
        entity.setCode(code);
        return await(a -> userModel.requestRegister(entity, true, a));
    }

    /**
     * Looks up a string resource through the kept Context, which is set because Robolectric runs
     * the application's onCreate.
     */
    private static String text(int id) {
        return BaseApplication.getContext().getString(id);
    }

    @Test
    public void registerWithThePhoneCodeThenLogin() throws Exception {
        assertNull(await(a -> userModel.requestPhoneCode("13800000001", a)).failure);
        // "000000x" cannot equal any six-digit code, so registration is refused and the server's
        // message comes back as the failure.
        assertEquals("验证码错误", register("zhang", "13800000001", "123456", "000000x").failure);
        assertNull(register("zhang", "13800000001", "123456", codeSentTo("13800000001")).failure);

        // With a wrong password the server's message is expected as the failure, and no user is
        // kept afterwards.
        assertEquals("用户名或密码错误", await(a -> userModel.requestLogin("zhang", "654321", "1", a)).failure);
        assertNull(userModel.getUserInfo());
        assertNull(await(a -> userModel.requestLogin("zhang", "123456", "1", a)).failure);
        // After a good login, getUserInfo is expected to give the profile sent at registration.
        UserInfoEntity signedIn = userModel.getUserInfo();
        assertEquals("zhang", signedIn.getLoginid());
        assertEquals("张三", signedIn.getName());
        assertEquals("13800000001", signedIn.getPhone());
    }

    @Test
    public void updateWithTheMailCodeChangesThePassword() throws Exception {
        String loginid = "li@example.com";
        // Registration checks a code, so a phone code is fetched first even though the loginid is
        // a mail address.
        await(a -> userModel.requestPhoneCode("13800000002", a));
        assertNull(register(loginid, "13800000002", "old-pass", codeSentTo("13800000002")).failure);

        // The mail code goes to the loginid itself and is then used for the password change.
        assertNull(await(a -> userModel.requestMailCode(loginid, a)).failure);
        UserInfoEntity update = new UserInfoEntity();
        update.setLoginid(loginid);
        update.setPassword("new-pass");
        update.setCode(codeSentTo(loginid));
        assertNull(await(a -> userModel.requestRegister(update, false, a)).failure);

        // After the change the old password must be refused and the new one accepted.
        assertNotNull(await(a -> userModel.requestLogin(loginid, "old-pass", "1", a)).failure);
        assertNull(await(a -> userModel.requestLogin(loginid, "new-pass", "1", a)).failure);
    }

    @Test
    public void codesAreSentOrRefused() throws Exception {
        assertNull(await(a -> userModel.requestPhoneCode("13800000003", a)).failure);
        assertNotNull(codeSentTo("13800000003"));
        assertNull(await(a -> userModel.requestMailCode("wang@example.com", a)).failure);
        assertNotNull(codeSentTo("wang@example.com"));
        // An empty phone number is expected to fail with the user_gain_code_fail resource rather
        // than with a server message.
        assertEquals(text(R.string.user_gain_code_fail), await(a -> userModel.requestPhoneCode("", a)).failure);
    }

    @Test
    public void withNoServerAnsweringEachJobGivesItsFailureText() throws Exception {
        // With nothing on the proxy port, no request can connect. Login and register are expected
        // to give their own failure strings, and the code request the data_error text.
        server.stop(0);
        assertEquals(text(R.string.user_login_fail), await(a -> userModel.requestLogin("zhang", "123456", "1", a)).failure);
        assertEquals(text(R.string.user_register_fail), register("zhang", "13800000004", "123456", "123456").failure);
        assertEquals(text(R.string.data_error), await(a -> userModel.requestPhoneCode("13800000004", a)).failure);
    }

    @Test
    public void aBodyThatIsNotJsonFailsEachJob() throws Exception {
        // Swaps in a server that answers every path with status 200 and an HTML body, so requests
        // connect but their replies cannot be read as JSON.
        server.stop(0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 means the body is sent chunked, with its length not given ahead.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("<html>busy</html>".getBytes());
            exchange.close();
        });
        server.start();
        // Only the port moves to the new server; the host property from setUp stays.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        assertEquals(text(R.string.user_login_fail), await(a -> userModel.requestLogin("zhang", "123456", "1", a)).failure);
        assertEquals(text(R.string.user_register_fail), register("zhang", "13800000005", "123456", "123456").failure);
        // The mail code job, like the phone one, is expected to give data_error.
        assertEquals(text(R.string.data_error), await(a -> userModel.requestMailCode("zhao@example.com", a)).failure);
    }
}
