/*
 * Downloads one audio segment into memory for the cache. download takes a byte range from the
 * model, or for type 2 checks the file's total size and takes all of it, then reads the response
 * through readStream into data. It succeeds only when the byte count is within 10 of the expected
 * length. readStream closes the pooled client and clears the field, so the catch in download only
 * closes a client that readStream never reached.
 */
package com.jalnorio.readpen.cache;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;

import com.zaldevo.base.http.PooledHttpClient;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.util.CloseUtil;

public class DownloadTask extends CacheTask{

    private static final int BUFFER_SIZE = 8192;

    public DownloadTask(DDBMediaPlayerModel ddbMediaPlayerModel) {
        this.model = ddbMediaPlayerModel;
    }

    /**
     * 读取流到data，返回读取的字节数，流为空时返回-1
     */
    private int readStream(InputStream is) {
        // Reads 8192-byte chunks and stops once more than 1 MiB is held, so data can reach 1 MiB
        // plus one chunk; it also stops if downloading is cleared during the read.
        byte[] bf = new byte[BUFFER_SIZE];
        int bytesRead = 0;
        downloading = true;
        if (is != null) {
            BufferedInputStream bis = new BufferedInputStream(is, BUFFER_SIZE);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                int current;
                while ((current = bis.read(bf, 0, BUFFER_SIZE)) != -1) {
                    baos.write(bf, 0, current);
                    bytesRead += current;
                    if (downloading == false){
                        break;
                    }
                    // 最大1M
                    if (bytesRead > 1024*1024){
                        break;
                    }
                }
                data = baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    CloseUtil.closeQuietly(baos);
                    httpClient.close();
                    httpClient = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return -1;
        }
        return bytesRead;
    }

    @Override
    public boolean download() {
        String url = this.model.getMediaPlayerUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (model.getType() == 2) {
            long length = fetchContentLength(url);
         // Sizes outside 100 bytes to 1 MiB are refused; an undeclared length of -1 or a failed
         // lookup giving 0 also fails this test.
         if (length>1024*1024 || length < 100){
                LogUtil.error("TAG_CODE_CACHE", "文件大小不在处理范围内：" + length);
                return false;
            }
            model.setStartIndex(0);
            model.setVoiceLength((int) length);
        }
        httpGet = new  HttpGet(url);
        if (model.getType() != 2) { // 只请求指定范围
            // HTTP ranges include both ends, e.g. startIndex 1000 and voiceLength 500 give
            // "bytes=1000-1500", which returns 501 bytes.
            httpGet.addHeader("Range", "bytes=" + model.getStartIndex() + "-" + (model.getStartIndex() + model.getVoiceLength()));
        }

        httpClient = PooledHttpClient.create("TAG_CODE_CACHE");
        try {
            response = httpClient.execute(httpGet);
            HttpEntity httpEntity = response.getEntity();
            InputStream nis = null;
            int contentLength = 0;
            nis = httpEntity.getContent();
            contentLength = readStream(nis);
            // With the range above, 501 bytes received against 500 expected differ by 1, under 10,
            // so the download counts as good.
            if (data != null  && ( Math.abs(contentLength - model.getVoiceLength()) < 10)){
                LogUtil.error("TAG_CODE_CACHE", CacheManager.getInstance().getWaitList().size()+"长度正常：" + data.length+"-"+model.getVoiceLength() );
                return true;
            } else {
                LogUtil.error("TAG_CODE_CACHE", CacheManager.getInstance().getWaitList().size()+"长度异常：" + data.length+"-"+model.getVoiceLength());
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A request that failed before readStream closes its client here.
            if (httpClient != null) {
                httpClient.close();
            }
        }
        return false;
    }

}
