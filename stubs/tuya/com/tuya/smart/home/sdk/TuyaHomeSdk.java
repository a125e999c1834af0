/*
 * Stand-in for the Tuya home SDK (not served). The Tuya cloud and devices can't be had here:
 * homes, rooms, members and scenes that the app's own calls create are kept in memory and the
 * reads answer from them. Devices come only by activation, which fails plainly (tests may put
 * devices as fixtures); control of a device keeps the state the app sets. Cloud-only reads fail
 * plainly. The Tuya account is the app's own: the user is the one the app is signed in with, and a
 * home's creator is its owner member.
 * Callbacks arrive on the main thread, as the SDK delivers them.
 */
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;

import com.tuya.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.tuya.smart.android.device.bean.DeviceRespBean;
import com.tuya.smart.android.device.bean.MultiControlBean;
import com.tuya.smart.android.device.bean.MultiControlDevInfoBean;
import com.tuya.smart.android.device.bean.MultiControlLinkBean;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.device.bean.ValueSchemaBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwSubDevActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TuyaHomeSdk {
    public static final String NO_CLOUD = "TUYA_CLOUD_UNAVAILABLE";
    static final String NO_CLOUD_MSG = "涂鸦云不可用";

    private static final Map<Long, HomeBean> HOMES = new LinkedHashMap<>();
    private static final Map<Long, List<MemberBean>> MEMBERS = new HashMap<>();
    private static final Map<Long, List<SceneBean>> SCENES = new HashMap<>();
    private static final List<ITuyaHomeChangeListener> LISTENERS = new ArrayList<>();
    /**
     * Homes, rooms, members and scenes all draw ids from this one counter, so ids never repeat
     * across kinds and start again at 1 after reset; in the SDK the cloud assigns them.
     */
    private static long nextId = 1;

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
    static void fail(final IResultCallback cb) { post(new Runnable() { public void run() { cb.onError(NO_CLOUD, NO_CLOUD_MSG); } }); }
    static <T> void fail(final ITuyaDataCallback<T> cb) { post(new Runnable() { public void run() { cb.onError(NO_CLOUD, NO_CLOUD_MSG); } }); }
    static <T> void fail(final ITuyaResultCallback<T> cb) { post(new Runnable() { public void run() { cb.onError(NO_CLOUD, NO_CLOUD_MSG); } }); }
    static void ok(final IResultCallback cb) { post(new Runnable() { public void run() { cb.onSuccess(); } }); }
    static <T> void ok(final ITuyaResultCallback<T> cb, final T v) { post(new Runnable() { public void run() { cb.onSuccess(v); } }); }

    /** Clears everything kept in memory (a fresh SDK process). */
    public static void reset() { HOMES.clear(); MEMBERS.clear(); SCENES.clear(); LISTENERS.clear(); nextId = 1; }

    /**
     * Nothing is held open in this stub, so this does nothing, while the SDK releases its
     * resources here.
     */
    public static void onDestroy() { }

    private static HomeBean home(long homeId) { return HOMES.get(homeId); }

    /**
     * The devices the Tuya cloud holds for a home. Only activation (which needs the cloud) adds
     * them, so there are none until something puts them here (tests, as fixtures). roomId 0
     * leaves the device outside any room.
     */
    public static void putDevice(long homeId, long roomId, DeviceBean device) {
        HomeBean h = home(homeId);
        if (h == null) throw new IllegalArgumentException("no home " + homeId);
        h.getDeviceList().add(device);
        RoomBean r = findRoom(roomId);
        if (r != null) r.getDeviceList().add(device);
    }

    private static RoomBean findRoom(long roomId) {
        for (HomeBean h : HOMES.values()) for (RoomBean r : h.getRooms()) if (r.getRoomId() == roomId) return r;
        return null;
    }

    // ---------------- home manager ----------------
    public static HomeManager getHomeManagerInstance() { return HOME_MANAGER; }
    private static final HomeManager HOME_MANAGER = new HomeManager();
    public static class HomeManager {
        public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, final ITuyaHomeResultCallback cb) {
            final HomeBean h = new HomeBean();
            h.setHomeId(nextId++); h.setName(name); h.setLon(lon); h.setLat(lat); h.setGeoName(geoName);
            h.setAdmin(true); h.setRole(2);
            long order = 0;
            if (rooms != null) for (String rn : rooms) {
                RoomBean r = new RoomBean(); r.setRoomId(nextId++); r.setName(rn); r.setDisplayOrder(order++); h.getRooms().add(r);
            }
            HOMES.put(h.getHomeId(), h);
            MEMBERS.put(h.getHomeId(), new ArrayList<MemberBean>());
            User creator = USER_MANAGER.getUser();
            if (creator != null) {
                MemberBean owner = new MemberBean();
                owner.setMemberId(nextId++); owner.setHomeId(h.getHomeId()); owner.setUid(creator.getUid());
                owner.setAccount(creator.getUsername()); owner.setNickName(creator.getNickName()); owner.setHeadPic(creator.getHeadPic());
                owner.setRole(2); owner.setAdmin(true);
                MEMBERS.get(h.getHomeId()).add(owner);
            }
            SCENES.put(h.getHomeId(), new ArrayList<SceneBean>());
            post(new Runnable() { public void run() { cb.onSuccess(h); } });
        }
        public void queryHomeList(final ITuyaGetHomeListCallback cb) {
            final List<HomeBean> list = new ArrayList<>(HOMES.values());
            post(new Runnable() { public void run() { cb.onSuccess(list); } });
        }
        public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener l) { if (!LISTENERS.contains(l)) LISTENERS.add(l); }
        public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener l) { LISTENERS.remove(l); }
    }

    // ---------------- one home ----------------
    public static TuyaHome newHomeInstance(long homeId) { return new TuyaHome(homeId); }
    public static class TuyaHome {
        private final long homeId;
        TuyaHome(long homeId) { this.homeId = homeId; }
        /** The cached bean of the home, or null when no such home was created. */
        public HomeBean getHomeBean() { return home(homeId); }
        public void getHomeDetail(final ITuyaHomeResultCallback cb) {
            final HomeBean h = home(homeId);
            post(new Runnable() { public void run() { if (h != null) cb.onSuccess(h); else cb.onError("HOME_NOT_EXIST", "家庭不存在"); } });
        }
        /**
         * Answers from the same store as getHomeDetail, so it is never staler than the detail; in
         * the SDK it reads only the local cache, without a network call.
         */
        public void getHomeLocalCache(ITuyaHomeResultCallback cb) { getHomeDetail(cb); }
        public void updateHome(String name, double lon, double lat, String geoName, IResultCallback cb) {
            HomeBean h = home(homeId);
            if (h == null) { fail(cb); return; }
            h.setName(name); h.setLon(lon); h.setLat(lat); h.setGeoName(geoName);
            ok(cb);
        }
        public void dismissHome(final IResultCallback cb) {
            if (HOMES.remove(homeId) == null) { fail(cb); return; }
            MEMBERS.remove(homeId); SCENES.remove(homeId);
            post(new Runnable() { public void run() {
                cb.onSuccess();
                for (ITuyaHomeChangeListener l : new ArrayList<>(LISTENERS)) l.onHomeRemoved(homeId);
            } });
        }
        public void addRoom(String name, final ITuyaRoomResultCallback cb) {
            HomeBean h = home(homeId);
            if (h == null) { post(new Runnable() { public void run() { cb.onError(NO_CLOUD, "家庭不存在"); } }); return; }
            final RoomBean r = new RoomBean(); r.setRoomId(nextId++); r.setName(name); r.setDisplayOrder(h.getRooms().size());
            h.getRooms().add(r);
            post(new Runnable() { public void run() { cb.onSuccess(r); } });
        }
        public void removeRoom(long roomId, IResultCallback cb) {
            HomeBean h = home(homeId);
            RoomBean r = findRoom(roomId);
            if (h == null || r == null || !h.getRooms().remove(r)) { fail(cb); return; }
            ok(cb);
        }
        public void sortRoom(List<Long> order, IResultCallback cb) {
            HomeBean h = home(homeId);
            if (h == null) { fail(cb); return; }
            List<RoomBean> sorted = new ArrayList<>();
            for (Long id : order) { RoomBean r = findRoom(id); if (r != null && h.getRooms().contains(r)) { r.setDisplayOrder(sorted.size()); sorted.add(r); } }
            for (RoomBean r : h.getRooms()) if (!sorted.contains(r)) sorted.add(r);
            h.getRooms().clear(); h.getRooms().addAll(sorted);
            ok(cb);
        }
        public void onDestroy() { }
    }

    public static TuyaRoom newRoomInstance(long roomId) { return new TuyaRoom(roomId); }
    public static class TuyaRoom {
        private final long roomId;
        TuyaRoom(long roomId) { this.roomId = roomId; }
        public void addDevice(String devId, IResultCallback cb) {
            RoomBean r = findRoom(roomId);
            DeviceBean d = DATA.getDeviceBean(devId);
            if (r == null || d == null) { fail(cb); return; }
            for (HomeBean h : HOMES.values()) for (RoomBean other : h.getRooms()) other.getDeviceList().remove(d);
            r.getDeviceList().add(d);
            ok(cb);
        }
    }

    // ---------------- members ----------------
    public static MemberManager getMemberInstance() { return MEMBER_MANAGER; }
    private static final MemberManager MEMBER_MANAGER = new MemberManager();
    public static class MemberManager {
        private MemberBean find(long memberId) {
            for (List<MemberBean> l : MEMBERS.values()) for (MemberBean m : l) if (m.getMemberId() == memberId) return m;
            return null;
        }
        public void queryMemberList(long homeId, final ITuyaGetMemberListCallback cb) {
            final List<MemberBean> l = MEMBERS.get(homeId);
            post(new Runnable() { public void run() {
                if (l == null) cb.onError("HOME_NOT_EXIST", "家庭不存在"); else cb.onSuccess(new ArrayList<>(l));
            } });
        }
        public void updateMember(long memberId, String name, boolean admin, IResultCallback cb) {
            MemberBean m = find(memberId);
            if (m == null) { fail(cb); return; }
            m.setNickName(name); m.setAdmin(admin);
            ok(cb);
        }
        public void updateMember(MemberWrapperBean w, IResultCallback cb) {
            MemberBean m = find(w.getMemberId());
            if (m == null) { fail(cb); return; }
            if (w.getNickName() != null) m.setNickName(w.getNickName());
            if (w.getRole() != -1) m.setRole(w.getRole());
            ok(cb);
        }
        public void removeMember(long memberId, IResultCallback cb) {
            MemberBean m = find(memberId);
            if (m == null) { fail(cb); return; }
            MEMBERS.get(m.getHomeId()).remove(m);
            ok(cb);
        }
        /** Invitations come from the cloud; none can be pending here. */
        public void processInvitation(long homeId, boolean accept, IResultCallback cb) { fail(cb); }
    }

    // ---------------- user ----------------
    public static UserManager getUserInstance() { return USER_MANAGER; }
    private static final UserManager USER_MANAGER = new UserManager();
    public static class UserManager {
        /** The account the app is signed in with (its phone is the Tuya account), or null when signed out. */
        public User getUser() {
            BaseUserBean signedIn = MyApplication.getBaseUserBean();
            if (signedIn.getPhone() == null || signedIn.getPhone().isEmpty()) return null;
            User u = new User();
            u.setUid(signedIn.getUid()); u.setUsername(signedIn.getPhone()); u.setMobile(signedIn.getPhone());
            // the cloud gives an empty name and picture where the account set none
            u.setNickName(signedIn.getName() == null ? "" : signedIn.getName()); u.setHeadPic(signedIn.getAvatar() == null ? "" : signedIn.getAvatar());
            return u;
        }
    }

    // ---------------- data cache ----------------
    public static DataManager getDataInstance() { return DATA; }
    private static final DataManager DATA = new DataManager();
    public static class DataManager {
        /** Devices only come into a home by activation, which needs the cloud: none is cached. */
        public DeviceBean getDeviceBean(String devId) {
            for (HomeBean h : HOMES.values()) for (DeviceBean d : h.getDeviceList()) if (d.getDevId() != null && d.getDevId().equals(devId)) return d;
            return null;
        }
        /** The last known state of a device, or null when there is no such device. */
        public DeviceRespBean getDevRespBean(String devId) {
            DeviceBean d = getDeviceBean(devId);
            if (d == null) return null;
            DeviceRespBean r = new DeviceRespBean();
            r.setDevId(d.getDevId()); r.setName(d.getName()); r.setIconUrl(d.getIconUrl()); r.setProductId(d.getProductId());
            r.setSchema(d.getSchema()); r.setDps(d.getDps()); r.setDpName(d.getDpName()); r.setOnline(Boolean.TRUE.equals(d.getIsOnline()));
            return r;
        }

        /** The data points of a device by id, read from its schema (a JSON array), or null when there is no such device. */
        public Map<String, SchemaBean> getSchema(String devId) {
            DeviceBean d = getDeviceBean(devId);
            if (d == null) return null;
            Map<String, SchemaBean> map = new LinkedHashMap<>();
            if (d.getSchema() != null) {
                for (SchemaBean b : com.alibaba.fastjson.JSON.parseArray(d.getSchema(), SchemaBean.class)) map.put(b.getId(), b);
            }
            return map;
        }
        public RoomBean getDeviceRoomBean(String devId) {
            for (HomeBean h : HOMES.values()) for (RoomBean r : h.getRooms()) for (DeviceBean d : r.getDeviceList()) if (devId != null && devId.equals(d.getDevId())) return r;
            return null;
        }
        public List<RoomBean> getHomeRoomList(long homeId) {
            HomeBean h = home(homeId);
            return h == null ? new ArrayList<RoomBean>() : new ArrayList<>(h.getRooms());
        }
        public List<DeviceBean> getHomeDeviceList(long homeId) {
            HomeBean h = home(homeId);
            return h == null ? new ArrayList<DeviceBean>() : new ArrayList<>(h.getDeviceList());
        }
    }

    // ---------------- cloud api ----------------
    public static RequestManager getRequestInstance() { return REQUEST; }
    private static final RequestManager REQUEST = new RequestManager();
    public static class RequestManager {
        public <T> void requestWithApiName(String apiName, String version, Map<String, Object> postData, Class<T> cls, ITuyaDataCallback<T> cb) { fail(cb); }
    }

    // ---------------- devices ----------------
    public static ITuyaDevice newDeviceInstance(String devId) { return new TuyaDevice(devId); }
    /**
     * A device of a home. Control keeps the data points the app sets and tells the listener, as
     * the device would report them back; a device that is not in any home fails plainly.
     */
    static class TuyaDevice implements ITuyaDevice {
        private final String devId;
        private IDevListener listener;
        TuyaDevice(String devId) { this.devId = devId; }
        /**
         * Each instance keeps its own listener, so a publish here reaches only the listener of the
         * instance that made it; in the SDK the device's reports reach every listener registered
         * for that device.
         */
        public void registerDevListener(IDevListener listener) { this.listener = listener; }
        public void unRegisterDevListener() { listener = null; }
        public void publishDps(final String dps, IResultCallback cb) {
            DeviceBean d = DATA.getDeviceBean(devId);
            if (d == null) { fail(cb); return; }
            Map<String, Object> set = com.alibaba.fastjson.JSON.parseObject(dps);
            Map<String, Object> now = d.getDps() == null ? new LinkedHashMap<String, Object>() : new LinkedHashMap<>(d.getDps());
            // The sent points are merged over the stored ones at once, and keys not sent keep
            // their values: stored {"1":true,"2":10} and sent {"2":20} give {"1":true,"2":20}. In
            // the SDK the cached state changes only when the device reports back.
            now.putAll(set);
            d.setDps(now);
            ok(cb);
            // This update is posted after the success callback, so the caller's onSuccess runs
            // before the listener hears onDpUpdate.
            post(new Runnable() { public void run() { if (listener != null) listener.onDpUpdate(devId, dps); } });
        }
        public void renameDevice(String name, IResultCallback cb) {
            DeviceBean d = DATA.getDeviceBean(devId);
            if (d == null) { fail(cb); return; }
            d.setName(name);
            ok(cb);
        }
        public void removeDevice(IResultCallback cb) {
            DeviceBean d = DATA.getDeviceBean(devId);
            if (d == null) { fail(cb); return; }
            for (HomeBean h : HOMES.values()) {
                h.getDeviceList().remove(d);
                for (RoomBean r : h.getRooms()) r.getDeviceList().remove(d);
            }
            ok(cb);
            post(new Runnable() { public void run() { if (listener != null) listener.onRemoved(devId); } });
        }
        public void onDestroy() { listener = null; }
    }

    /**
     * The device id is ignored here because every call on this gateway fails; in the SDK the
     * instance is bound to that gateway.
     */
    public static Gateway newGatewayInstance(String devId) { return new Gateway(); }
    public static class Gateway {
        public void getSubDevList(ITuyaDataCallback<List<DeviceBean>> cb) { fail(cb); }
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new ITuyaOta() {
            public void getOtaInfo(final IGetOtaInfoCallback cb) { post(new Runnable() { public void run() { cb.onFailure(NO_CLOUD, NO_CLOUD_MSG); } }); }
            // The listener is dropped and startOta does nothing, so no upgrade ever starts or
            // reports progress, where the SDK upgrades the firmware and reports to this listener.
            public void setOtaListener(IOtaListener l) { }
            public void startOta() { }
            public void onDestroy() { }
        };
    }

    // ---------------- activation ----------------
    public static ActivatorManager getActivatorInstance() { return ACTIVATOR; }
    private static final ActivatorManager ACTIVATOR = new ActivatorManager();
    public static class ActivatorManager {
        public void getActivatorToken(long homeId, final ITuyaActivatorGetToken cb) {
            post(new Runnable() { public void run() { cb.onFailure(NO_CLOUD, NO_CLOUD_MSG); } });
        }
        public ITuyaActivator newGwActivator(TuyaGwActivatorBuilder b) { return new FailingActivator(b.getListener()); }
        public GwActivator newTuyaGwActivator() { return new GwActivator(); }
    }
    public static class GwActivator {
        public ITuyaActivator newSubDevActivator(TuyaGwSubDevActivatorBuilder b) { return new FailingActivator(b.getListener()); }
    }
    /** Activation needs the device and the cloud: start reports a plain failure. */
    static class FailingActivator implements ITuyaActivator {
        private final ITuyaSmartActivatorListener listener;
        FailingActivator(ITuyaSmartActivatorListener l) { listener = l; }
        public void start() { if (listener != null) post(new Runnable() { public void run() { listener.onError(NO_CLOUD, NO_CLOUD_MSG); } }); }
        public void stop() { }
        public void onDestroy() { }
    }

    // ---------------- scenes ----------------
    public static SceneManager getSceneManagerInstance() { return SCENE_MANAGER; }
    private static final SceneManager SCENE_MANAGER = new SceneManager();
    public static class SceneManager {
        public void getSceneList(long homeId, final ITuyaResultCallback<List<SceneBean>> cb) {
            final List<SceneBean> l = SCENES.get(homeId);
            if (l == null) { fail(cb); return; }
            ok(cb, (List<SceneBean>) new ArrayList<>(l));
        }
        public void createScene(long homeId, String name, String background, List<SceneCondition> conditions, List<SceneTask> tasks, int matchType, ITuyaResultCallback<SceneBean> cb) {
            List<SceneBean> l = SCENES.get(homeId);
            if (l == null) { fail(cb); return; }
            SceneBean s = new SceneBean();
            s.setId(String.valueOf(nextId++)); s.setName(name); s.setBackground(background);
            s.setConditions(conditions); s.setActions(tasks); s.setMatchType(matchType); s.setEnabled(true);
            l.add(s);
            ok(cb, s);
        }
        public void createScene(long homeId, String name, boolean stickyOnTop, String background, List<SceneCondition> conditions, List<SceneTask> tasks, int matchType, final ITuyaResultCallback<? super SceneBean> cb) {
            createScene(homeId, name, background, conditions, tasks, matchType, new ITuyaResultCallback<SceneBean>() {
                public void onSuccess(SceneBean s) { s.setStickyOnTop(stickyOnTop); cb.onSuccess(s); }
                public void onError(String code, String msg) { cb.onError(code, msg); }
            });
        }
        public void sortSceneList(long homeId, List<String> ids, IResultCallback cb) {
            List<SceneBean> l = SCENES.get(homeId);
            if (l == null) { fail(cb); return; }
            List<SceneBean> sorted = new ArrayList<>();
            for (String id : ids) for (SceneBean s : l) if (s.getId().equals(id)) sorted.add(s);
            for (SceneBean s : l) if (!sorted.contains(s)) sorted.add(s);
            l.clear(); l.addAll(sorted);
            ok(cb);
        }
        /** A task that runs the data points of one device. */
        public SceneTask createDpTask(String devId, Map<String, Object> dps) {
            SceneTask t = new SceneTask();
            t.setEntityId(devId); t.setActionExecutor("dpIssue"); t.setExecutorProperty(dps == null ? new HashMap<String, Object>() : new HashMap<>(dps));
            DeviceBean d = DATA.getDeviceBean(devId);
            if (d != null) t.setEntityName(d.getName());
            return t;
        }
        /** A task that runs (or enables) another scene. */
        public SceneTask createSceneTask(SceneBean scene) {
            SceneTask t = new SceneTask();
            t.setEntityId(scene.getId()); t.setEntityName(scene.getName());
            t.setActionExecutor(scene.getConditions() == null || scene.getConditions().isEmpty() ? "ruleTrigger" : "ruleEnable");
            return t;
        }
        public void getSceneBgs(ITuyaResultCallback<ArrayList<String>> cb) { fail(cb); }
        /** The functions of a device that a scene or an automation can set: its data points the app may write. */
        public void getDeviceTaskOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> cb) { operations(devId, "w", cb); }
        /** The functions of a device that an automation can watch: its data points the device reports. */
        public void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> cb) { operations(devId, "r", cb); }
        /**
         * The data points of a device whose mode holds mode, as the cloud lists them from its schema:
         * a bool one offers on and off, an enum one the values of its range, a value one its bounds.
         */
        private void operations(String devId, String mode, ITuyaResultCallback<List<TaskListBean>> cb) {
            Map<String, SchemaBean> schema = DATA.getSchema(devId);
            if (schema == null) { fail(cb); return; }
            List<TaskListBean> list = new ArrayList<>();
            for (SchemaBean s : schema.values()) {
                if (s.getMode() == null || !s.getMode().contains(mode)) continue;
                com.alibaba.fastjson.JSONObject p = s.getProperty() == null ? new com.alibaba.fastjson.JSONObject() : com.alibaba.fastjson.JSON.parseObject(s.getProperty());
                TaskListBean t = new TaskListBean();
                t.setName(s.getName()); t.setDpId(Long.parseLong(s.getId())); t.setEntityId(devId); t.setSchemaBean(s); t.setType(p.getString("type"));
                Map<Object, String> tasks = new LinkedHashMap<>();
                if ("bool".equals(t.getType())) { tasks.put(true, "开启"); tasks.put(false, "关闭"); }
                if ("enum".equals(t.getType()) && p.getJSONArray("range") != null) for (Object v : p.getJSONArray("range")) tasks.put(v, String.valueOf(v));
                if ("value".equals(t.getType())) t.setValueSchemaBean(p.toJavaObject(ValueSchemaBean.class));
                t.setTasks(tasks);
                list.add(t);
            }
            ok(cb, list);
        }
        public void getCityByCityIndex(long cityIndex, ITuyaResultCallback<PlaceFacadeBean> cb) { fail(cb); }
    }

    public static Scene newSceneInstance(String sceneId) { return new Scene(sceneId); }
    public static class Scene {
        private final String sceneId;
        Scene(String sceneId) { this.sceneId = sceneId; }
        private List<SceneBean> owner() {
            for (List<SceneBean> l : SCENES.values()) for (SceneBean s : l) if (s.getId().equals(sceneId)) return l;
            return null;
        }
        public void modifyScene(SceneBean scene, ITuyaResultCallback<SceneBean> cb) {
            List<SceneBean> l = owner();
            if (l == null) { fail(cb); return; }
            for (int i = 0; i < l.size(); i++) if (l.get(i).getId().equals(sceneId)) { scene.setId(sceneId); l.set(i, scene); }
            ok(cb, scene);
        }
        public void deleteScene(IResultCallback cb) {
            List<SceneBean> l = owner();
            if (l == null) { fail(cb); return; }
            for (SceneBean s : new ArrayList<>(l)) if (s.getId().equals(sceneId)) l.remove(s);
            ok(cb);
        }
        /** Running a scene drives devices through the cloud. */
        public void executeScene(IResultCallback cb) { fail(cb); }
        /**
         * The id argument is ignored here, and both calls act on the scene this instance was made
         * for, where the SDK sends the given id.
         */
        public void enableScene(String id, IResultCallback cb) { setEnabled(true, cb); }
        public void disableScene(String id, IResultCallback cb) { setEnabled(false, cb); }
        private void setEnabled(boolean on, IResultCallback cb) {
            List<SceneBean> l = owner();
            if (l == null) { fail(cb); return; }
            for (SceneBean s : l) if (s.getId().equals(sceneId)) s.setEnabled(on);
            ok(cb);
        }
        public String getId() { return sceneId; }
        public void onDestroy() { }
    }

    // ---------------- multi control ----------------
    public static MultiControl getDeviceMultiControlInstance() { return MULTI; }
    private static final MultiControl MULTI = new MultiControl();
    /** Multi-control groups link real devices in the cloud; no device exists here. */
    public static class MultiControl {
        public void queryLinkInfoByDp(String devId, String dpId, ITuyaDataCallback<MultiControlLinkBean> cb) { fail(cb); }
        public void saveDeviceMultiControl(long homeId, MultiControlBean bean, ITuyaResultCallback<MultiControlBean> cb) { fail(cb); }
        public void enableMultiControl(long id, ITuyaResultCallback<Object> cb) { fail(cb); }
        public void disableMultiControl(long id, ITuyaResultCallback<Object> cb) { fail(cb); }
        public void getMultiControlDeviceList(long homeId, ITuyaDataCallback<ArrayList<MultiControlDevInfoBean>> cb) { fail(cb); }
        public void getDeviceDpLinkRelation(String devId, ITuyaDataCallback<DeviceMultiControlRelationBean> cb) { fail(cb); }
    }
}
