/*
 * Runs a request on a background thread: the request object is sent as a UTF-8 JSON body, retried
 * until the reply parses, then handed back to a Handler. request() starts one thread per call
 * running Worker.work(), which loops over post() and finally sends a Message holding the request,
 * now carrying any parsed response. One static Gson instance is shared by all workers.
 */
package com.fenrelin.nicegifs.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.fenrelin.nicegifs.network.utils.NpHttp2;
import com.fenrelin.nicegifs.network.utils.NpHttpReader;
import com.fenrelin.nicegifs.network.utils.NpHttpResponse;

public class Requester {
    private static final String TAG = "Requester";

    static Gson gson;

    private Requester() {
    }

    /**
     * UI线程中使用，异步请求，可能耗时，回调在结果在handler中处理
     */
    public synchronized static void request(Handler handler, RequestBase requestBase) {
        // The class lock is held only while the worker is created and its thread started; the
        // network work itself runs outside the lock.
        Worker worker = new Worker(handler, requestBase);
        runInThread(worker);
    }

    private static void runInThread(final Worker worker) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                worker.work();
            }
        }).start();
    }

    static class Worker {

        private Handler handler;
        private RequestBase request;

        public Worker(Handler handler, RequestBase request) {
            this.handler = handler;
            this.request = request;

            if (Requester.gson == null)
                Requester.gson = new Gson();
        }

        public void work() {
            int i = 0;
            // Stops at the first attempt that parses to a non-null object, or once the attempt
            // count reaches getRetryTimes(); a count of 0 or less allows one attempt.
            while (true) {
                Object obj = post(i);
                i++;
                if (obj != null || i >= request.getRetryTimes()) {
                    break;
                }
                try {
                    // i is already incremented here, so pauses grow by 500 ms: 1000 ms after the
                    // first failed attempt, 1500 ms after the second. An interrupt only ends that
                    // pause early and the loop goes on.
                    Thread.sleep(500 + 500 * i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (handler != null) {
                try {
                    // Sent even when every attempt failed; what is the response type and obj is
                    // the request itself, so the receiver reads the result from the request.
                    Message msg = handler.obtainMessage(request.getResponseType(), request);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    Log.e("Requester", "Perhaps sending message to a Handler on a dead thread.");
                }
            } else {
                Log.e("Requester", "handler is null, data can not callback.");
            }
        }

        private Object post(int i) {
            NpHttpReader inputStreamReader = null;
            byte[] data;
            String result;
            Object obj = null;
            NpHttp2 http2 = null;

            try {
                // The whole request object is serialized, so its field names become the body's
                // JSON keys.
                String json = Requester.gson.toJson(request);

                http2 = new NpHttp2();
                NpHttpResponse response = http2.post(request.getContext(), request.getUrl(),
                        json.getBytes("UTF-8"));

                inputStreamReader = new NpHttpReader(response.getInputStream(), null);
                data = inputStreamReader.readAll(0.0F);
                result = new String(data);
                // Any exception while connecting, reading or parsing leaves obj null, which work()
                // treats as a failed attempt.
                obj = Requester.gson.fromJson(result, request.getClazz());
                request.setResponse(obj);
            } catch (Exception e) {
                // fall through and return whatever was parsed so far
            } finally {
                if (http2 != null) {
                    http2.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            }

            return obj;
        }
    }

}
