package app.ui.main;

import cn.iwgang.countdownview.CountdownView;

import hb.g_2;
import hb.j_2;

import hd.j0_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * What value holds depends on the callback used: e casts it to a CountDownLatch, h to a remote
 * config fetch response.
 */
public final class RemoteConfigCallback implements CountdownView.a_2, hb.a_2, hb.f_2 {

    public final Object value;

    public RemoteConfigCallback(Object obj) {
        this.value = obj;
    }

    @Override
    public Object e(g_2 task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.value;
        ExecutorService executorService = j0_2.a;
        // Releases one waiter whatever the task outcome; the task itself is never inspected.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public g_2 h(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.value;
        fe.f_2 config = (fe.f_2) obj;
        int[] durations = com.google.firebase.remoteconfig.internal.a_2.j;
        return j_2.e(response);
    }

}
