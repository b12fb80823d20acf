/*
 * Checks the request utilities end to end: each call goes to the StubServer that
 * TestSupport.startServer points "health.api.base" at, and its answer comes back as a BaseEvent on
 * the default EventBus, where the Events recorder collects it. next waits for the first event
 * whose key has a given prefix and then empties the recorder, so each step sees only events from
 * its own request. The tests therefore issue one request at a time and read it back before the
 * next. The assertions read keys as EventCallback builds them: "_success" carries the whole JSON
 * body, "_false" carries the server's errorMsg, and "_fail" carries nothing.
 */
package com.brinovan.cup.health.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.City;
import com.brinovan.cup.health.http.model.response.HospitalDepartment;
import com.brinovan.cup.health.http.model.response.HospitalsV2;
import com.brinovan.cup.health.http.model.response.UserLoginInfo;
import com.brinovan.cup.health.utils.JsonUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The NetUtils through HttpRequestHelper against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Made after startServer, because resetStatics clears EventBus's default instance; a recorder
     * registered earlier would sit on a bus the app no longer posts to.
     */
    private TestSupport.Events events;
    /**
     * Set by hospitals() to the list from its latest call, so it holds the last city asked for;
     * the department step looks up the hospital id in it.
     */
    private List<HospitalsV2.DataEntity> hospitalList;

    @Before
    public void setUp() {
        TestSupport.startServer();
        events = new TestSupport.Events();
    }

    @After
    public void tearDown() {
        // Unregisters the recorder from the bus it joined; otherwise it keeps receiving events
        // until resetStatics drops that bus.
        events.stop();
    }

    /**
     * await throws after 10 s, listing the keys it saw. The clear drops every recorded event,
     * including any that came after the match, so a request's events must all be read before the
     * next request starts.
     */
    private BaseEvent next(String prefix) {
        BaseEvent e = events.await(prefix);
        events.all.clear();
        return e;
    }

    @Test
    public void loginChecksThePasswordAndKeepsTheSession() throws Exception {
        UserNetUtil.login("13800000001", "12345x");
        // A wrong password must come back as success false, with the server's errorMsg as the
        // event data.
        BaseEvent bad = next("login_");
        assertEquals("login_false", bad.getEventKey());
        assertEquals("用户名或密码错误", bad.getEventData());
        // Asked before any good login, the user id is refused, which shows the failed login left
        // no session.
        UserNetUtil.getUserId();
        assertEquals("get_user_id_false", next("get_user_id_").getEventKey());

        UserNetUtil.login("13800000001", "123456");
        BaseEvent ok = next("login_");
        assertEquals("login_success", ok.getEventKey());
        // The success event carries the raw body, so the test parses it with JsonUtil into the
        // response model.
        assertEquals("张三", JsonUtil.fromJson(ok.getEventData().toString(), UserLoginInfo.class).getData().getName());
        // the session the server gave at login makes the later calls the user's
        UserNetUtil.getUserId();
        BaseEvent id = next("get_user_id_");
        assertEquals("get_user_id_success", id.getEventKey());
        assertEquals("10001", new JSONObject(id.getEventData().toString()).getString("userId"));
    }

    @Test
    public void cityThenHospitalsThenDepartmentsGiveTheSeededData() {
        ReserveRegistrationUtil.getCityV2();
        int jinan = 0, qingdao = 0;
        // Picks both city ids by name from the list; a name the server does not return leaves its
        // id at 0.
        for (City.DataEntity c : JsonUtil.fromJson(next("city_success").getEventData().toString(), City.class).getData()) {
            jinan = "济南市".equals(c.getCityName()) ? c.getCityId() : jinan;
            qingdao = "青岛市".equals(c.getCityName()) ? c.getCityId() : qingdao;
        }

        List<String> names = hospitals(qingdao);
        assertTrue(names.contains("青岛市市立医院"));
        assertFalse(names.contains("济南市中心医院"));
        names = hospitals(jinan);
        assertTrue(names.containsAll(Arrays.asList("济南市第一人民医院", "济南市中心医院")));
        // a branch hospital is not a city's hospital, nor one of another city
        assertFalse(names.contains("济南市第一人民医院东院区") || names.contains("青岛市市立医院"));

        // The "" + id concatenation turns the numeric id into the String that getHospitalDeptsV2
        // takes. center stays null if the name is missing, and the last match wins.
        String center = null;
        for (HospitalsV2.DataEntity h : hospitalList) {
            center = "济南市中心医院".equals(h.getHospitalName()) ? "" + h.getHospitalId() : center;
        }
        ReserveRegistrationUtil.getHospitalDeptsV2(center);
        // depts renders each top department, then its children in brackets, then a space, so two
        // top entries read "A[b, c] D[e] ".
        assertEquals("内科系[心血管内科, 消化内科] 外科系[骨科] ", depts(next("departments_load_")));
        // today's departments: only those with a plan today
        ReserveRegistrationUtil.getTodayHospitalDeptsV2(center);
        assertEquals("内科系[心血管内科] ", depts(next("departments_load_")));

        // "1" is no seeded hospital, so the server answers success false, and its errorMsg becomes
        // the event data.
        ReserveRegistrationUtil.getHospitalDeptsV2("1");
        BaseEvent none = next("departments_load_");
        assertEquals("departments_load_false", none.getEventKey());
        assertEquals("医院不存在", none.getEventData());
    }

    @Test
    public void aConnectionDroppedWhileTheBodyIsReadEndsInTheFailEvent() throws Exception {
        // Port 0 lets the OS choose a free port. The thread reads each request once, then sends
        // headers promising 100 body bytes and only a fragment of JSON. The try-with-resources
        // then closes the socket, so reading the body fails in the middle, and EventCallback's
        // catch posts the fail key.
        final ServerSocket drop = new ServerSocket(0);
        Thread answer = new Thread(() -> {
            try {
                while (true) {
                    try (Socket s = drop.accept()) {
                        s.getInputStream().read(new byte[8192]);
                        OutputStream out = s.getOutputStream();
                        out.write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"success\":".getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                }
            } catch (Exception closed) {
                // the test is over
            }
        });
        // accept blocks until drop.close makes it throw, which ends the thread's loop.
        answer.start();
        // The requests below are expected to reach this socket in place of the StubServer.
        System.setProperty("health.api.base", "http://127.0.0.1:" + drop.getLocalPort());
        try {
            // Two different utilities are used, so that both answer paths show the cut read ending
            // in "_fail" rather than "_false".
            MedicareInsuranceCardNetUtil.getListVoteBussByMap("6222020000000001");
            assertEquals("get_medicalbalance_fail", next("get_medicalbalance_").getEventKey());
            HospitalServiceNetUtil.getInHospitalOrders();
            assertEquals("inhospital_order_fail", next("inhospital_order_").getEventKey());
        } finally {
            drop.close();
        }
    }

    /**
     * Requests one city's hospitals, keeps the parsed list in hospitalList and returns only the
     * names.
     */
    private List<String> hospitals(int cityId) {
        ReserveRegistrationUtil.getScheduleHospitalsV2(cityId);
        hospitalList = JsonUtil.fromJson(next("hospitals_load_over").getEventData().toString(), HospitalsV2.class).getData();
        List<String> names = new ArrayList<>();
        for (HospitalsV2.DataEntity h : hospitalList) {
            names.add(h.getHospitalName());
        }
        return names;
    }

    private static String depts(BaseEvent e) {
        StringBuilder b = new StringBuilder();
        for (HospitalDepartment.DataEntity d : JsonUtil.fromJson(e.getEventData().toString(), HospitalDepartment.class).getData()) {
            List<String> childs = new ArrayList<>();
            // d.getChilds() is iterated as is, so a top department whose child list is null would
            // throw here.
            for (HospitalDepartment.Childs c : d.getChilds()) {
                childs.add(c.getDeptName());
            }
            b.append(d.getDeptName()).append(childs).append(' ');
        }
        return b.toString();
    }
}
