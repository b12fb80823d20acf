// Part of the stand-in for the servers the app talks to (see StubServer): the web shell's ad server
// (BaseApplication.adUrl). It holds no ad unless one is put in with hold(), so both endpoints
// answer "no ad" by default: the splash ad (LaunchActivity, pojo.AnalogAdverts) and the home
// pop-up ad (WebActivity.initAd, pojo.AdModel).
package stub.server;

import static stub.server.StubServer.obj;
import static stub.server.StubServer.s;

import com.google.gson.JsonObject;

import stub.server.StubServer.Raw;

public final class AdvertApi {
    private AdvertApi() {
    }

    /**
     * Puts an ad on the stand-in. Keys: type ("5" = splash, "home" = home pop-up), imgPath, and
     * jumpUrl + time (seconds shown) for a splash ad, imgLink + updateTime for a home ad.
     */
    public static void hold(StubServer srv, JsonObject advert) {
        srv.db.a("adverts").add(advert);
    }

    static void register(StubServer srv) {
        Store db = srv.db;
        srv.on("POST", "/adverts/getAdverts", r -> {
            JsonObject ad = db.find("adverts", "type", r.p("type"));
            if (ad == null) {
                return new Raw(obj("status", "NO_AD", "result", null));
            }
            return new Raw(obj("status", "OK", "result", obj("imgPath", s(ad, "imgPath"),
                    "jumpUrl", s(ad, "jumpUrl"), "time", ad.get("time"))));
        });
        srv.on("GET", "/adverts/getHomeAdverts", r -> {
            JsonObject ad = db.find("adverts", "type", "home");
            return new Raw(obj("result", ad == null ? null : obj("updateTime", s(ad, "updateTime"),
                    "imgLink", s(ad, "imgLink"), "imgPath", s(ad, "imgPath"))));
        });
    }
}
