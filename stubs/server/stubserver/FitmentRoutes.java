package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Paths of the renovation (fitment) flow and of the xundun door platform. What a step posts is
 * kept under its key and read back by the GET of the same path. Opening a network door needs the
 * door platform, which is not here, so it fails plainly.
 */
final class FitmentRoutes {

    private FitmentRoutes() {
    }

    static void register() {
        StubServer.route("app/community/apply/basic/info", postOrLast("fitmentBaseInfo"));
        StubServer.route("app/community/apply/drawing", postOrLast("fitmentDrawing"));
        StubServer.route("app/community/apply/dts", postOrLast("fitmentSign"));
        StubServer.route("app/community/self/inspect", StubServer.save("fitmentSelfTest"));
        StubServer.route("app/community/apply/audit", StubServer.save("fitmentAudit"));
        StubServer.route("app/community/acceptance/apply", StubServer.save("fitmentAcceptance"));
        StubServer.route("app/community/list/patrol/message", patrolPage());
        StubServer.route("app/community/list/main/message", StubServer.wrapped("pojos", StubServer.list("fitmentPatrol")));

        StubServer.route("ApiDoorPlatform/doorList", StubServer.list("xundunDoor"));
        StubServer.route("ApiDoorPlatform/openDoor", noDoorPlatform());
        StubServer.route("ApiDoorPlatform/getHouseList", StubServer.list("xundunHouse"));
        StubServer.route("ApiDoorPlatform/getOpenDoorQrData", StubServer.list("xundunQrCode"));
        StubServer.route("ApiDoorPlatform/bluetoothOpenDoor", StubServer.list("xundunBluetooth"));
        StubServer.route("ApiDoorPlatform/purposeList", StubServer.list("xundunPurpose"));
        StubServer.route("ApiDoorPlatform/saveCode", inArray(StubServer.save("xundunVisitor")));
        StubServer.route("ApiDoorPlatform/saveAppLog", savedCount("xundunAppLog"));
        StubServer.route("ApiDoorPlatform/openLog", StubServer.save("xundunOpenLog"));
    }

    /** POST stores the body under key; GET answers the latest stored one. */
    static StubServer.Handler postOrLast(final String key) {
        final StubServer.Handler save = StubServer.save(key);
        final StubServer.Handler last = StubServer.last(key);
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                return "POST".equalsIgnoreCase(call.method) ? save.answer(call) : last.answer(call);
            }
        };
    }

    static StubServer.Handler patrolPage() {
        final StubServer.Handler list = StubServer.list("fitmentPatrol");
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject page = new JsonObject();
                page.addProperty("pageNo", 1);
                page.add("result", list.answer(call));
                return page;
            }
        };
    }

    static StubServer.Handler inArray(final StubServer.Handler inner) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonArray array = new JsonArray();
                array.add(inner.answer(call));
                return array;
            }
        };
    }

    static StubServer.Handler savedCount(final String key) {
        final StubServer.Handler save = StubServer.save(key);
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                save.answer(call);
                return new JsonPrimitive(StubServer.records(key).size());
            }
        };
    }

    static StubServer.Handler noDoorPlatform() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                throw new StubServer.Fail(503, "门禁平台不可用");
            }
        };
    }
}
