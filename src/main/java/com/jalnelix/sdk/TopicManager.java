/*
 * Keeps the list of message topics. The list is loaded lazily from UserInfoStore, each change is
 * written back there, and the registered MqttManager is told which topics were added or removed.
 * Methods that change the list are synchronized on the instance, and reset locks the same
 * instance.
 */
package com.jalnelix.sdk;

import com.jalnelix.mqtt.MqttManager;

import java.util.ArrayList;
import java.util.List;

public class TopicManager {

    private MqttManager topicListener;
    List<String> topics = null;


    private TopicManager() {
    }

    public static TopicManager getInstance() {
        return TopicManager.Holder.INSTANCE;
    }

    public boolean isEmpty() {
        String topics[] = getTopics();
        return topics == null || topics.length == 0;
    }
    public TopicManager setTopicListener(MqttManager hh) {
        topicListener = hh;
        return this;
    }

    /**
     * Reloads from storage whenever the list is null or empty, then returns an array copy, so
     * callers cannot change the list through it.
     */
    public synchronized String[] getTopics() {
        if (topics == null || topics.isEmpty()) {
            topics = UserInfoStore.getInstance().getTopics();
        }

        return topics.toArray(new String[topics.size()]);
    }

    public synchronized void removeTopic(String topic) {
        // Ensures the list is loaded before it is changed.
        getTopics();
        if (topics.remove(topic)) {
            UserInfoStore.getInstance().setTopics(topics);
            notifyChanged(null, new String[]{topic});
        }
    }

    public void notifyChanged(String[] addTopic, String[] removeTopic) {
        // Reads the listener once so that the null check and the call use the same reference.
        MqttManager listener = topicListener;
        if (listener != null) {
            listener.updateTopics(addTopic, removeTopic);
        }
    }

    public synchronized void addTopic(String topic) {
        getTopics();
        if (!topics.contains(topic)) {
            topics.add(topic);
            UserInfoStore.getInstance().setTopics(topics);
            notifyChanged(new String[]{topic}, null);
        }
    }

    public synchronized void setTopics(List<String> newTopic) {
        getTopics();
        // Example: current [a, b] and new [b, c] give removed [a] and added [c]. The listener is
        // told before the new list is stored, and the caller's list object itself becomes the held
        // list.
        if (sameTopics(topics, newTopic)) {
            return;
        }

        String[] removeTopic = diffTopics(topics, newTopic);
        String[] addTopic = diffTopics(newTopic, topics);

        notifyChanged(addTopic, removeTopic);
        UserInfoStore.getInstance().setTopics(newTopic);
        this.topics = newTopic;
    }

    /**
     * Returns the entries of src that are missing from dst, or null when src is null; a null dst
     * returns all of src.
     */
    public String[] diffTopics(List<String> src, List<String> dst) {
        if (src == null) {
            return null;
        }

        List<String> removeList = new ArrayList<>(src);
        if (dst != null) {
            removeList.removeAll(dst);
        }
        return removeList.toArray(new String[removeList.size()]);
    }

    private boolean sameTopics(List<String> src, List<String> dst) {

        if (src == dst) {
            return true;
        }

        if (src == null || dst == null) {
            return false;
        }

        if (src.size() != dst.size()) {
            return false;
        }

        for (String dstTopic : dst) {
            if (!src.contains(dstTopic)) {
                return false;
            }
        }

        return true;
    }

    public static void reset() {
        synchronized (TopicManager.getInstance()) {
            TopicManager.getInstance().topics = null;
            TopicManager.getInstance().topicListener = null;
        }
    }

    /**
     * The holder class is loaded on the first getInstance, which gives lazy creation without
     * locking.
     */
    static final class Holder {
        static final TopicManager INSTANCE = new TopicManager();
    }
}
