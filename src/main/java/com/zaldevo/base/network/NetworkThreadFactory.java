package com.zaldevo.base.network;

import java.util.concurrent.ThreadFactory;

class NetworkThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, NetworkManager.TAG);
        thread.setDaemon(true);
        return thread;
    }
}
