/*
 * performRequest does the blocking work. It builds the URL from request.url plus
 * HttpUtils.buildQuery of request.params, opens a POST connection carrying the cookies from
 * HttpUtils.addCookies, streams one multipart part, and returns the reply text or null. onResult
 * takes that string, parses it with HttpUtils.parseResponse and hands request.callback a
 * UCCommonResult. The two methods share only the request field and errorTip, and errorTip stays
 * null unless the caller sets it.
 */
package com.jalnorio.usercenter.http;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

/**
 * Uploads one local file as a multipart POST body, then turns the server reply into a
 * UCCommonResult for the request's callback.
 */
final class UploadCallback implements HttpCallback
{
    /**
     * Used as the tip when onResult receives a null or empty result.
     */
    public String errorTip;
    /**
     * The request whose url, params, headers and callback both methods read; it is final, so it is
     * fixed at construction.
     */
    final HttpRequest request;
    
    UploadCallback( HttpRequest request)
    {
        this.request=request;
    }
    /**
     * 上传文件，返回服务器响应字符串
     * @param task
     * @return
     */
    @Override
    public String performRequest( HttpTask task)
    {
        FileInputStream fileInputStream = null;        
        DataOutputStream outputStream = null;
        HttpURLConnection connection=null;
        String response=null;
        
        try
        {
            // The text from HttpUtils.buildQuery is appended directly after request.url, and no
            // separator is added here.
            StringBuffer urlBuf=new StringBuffer();
            urlBuf.append(request.url);
            // Params are sent in the URL query, not as multipart fields.
            if(request.params!=null)
            {
                urlBuf.append(HttpUtils.buildQuery(request.params));
            }
            // The boundary must match the one declared in the Content-Type header. It appears with
            // "--" before it ahead of the part, and with "--" on both sides after it.
            String boundary = "*****";
            String end = "\r\n";
            String twoHyphens = "--";
            
            URL ur=new URL(urlBuf.toString());
            connection=(HttpURLConnection)ur.openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary="+ boundary);
            
            // The server always receives the part name head.jpg, whatever the local file is
            // called.
            String filename="head.jpg";
            // Cookies go in as request headers, so they must be set before getOutputStream starts
            // the body.
            HttpUtils.addCookies(connection);
            
            // The part header is the opening boundary line, then the Content-Disposition line,
            // then an empty line that separates the part headers from the file bytes.
            outputStream = new DataOutputStream( connection.getOutputStream());
            outputStream.writeBytes(twoHyphens + boundary + end);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"file\";" + "filename=\""+ filename + "\"" + end);
            outputStream.writeBytes(end);
                  
            
            // Header values are opened as local file paths, and the stream from the last entry is
            // the one sent. With no entries, the read below throws, the exception is caught, and
            // null is returned.
            Iterator iterator = request.headers.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Closing the previous stream before opening the next leaves only the stream from
                // the last entry open.
                if ( fileInputStream != null )
                {
                    fileInputStream.close();
                }
                fileInputStream=new FileInputStream((String) entry.getValue());
            }

    
            // The file is copied in 10 * 1024 = 10240 byte chunks.
            byte[] buffer = new byte[10*1024];
            int length = -1;
            // read returns -1 at end of file. Each pass writes only the bytes actually read, so a
            // short last chunk, such as 3000 of 10240, is not padded.
            while ((length = fileInputStream.read(buffer)) != -1)
            {
                outputStream.write(buffer, 0, length);
            }
            // The CRLF ends the file data before the closing --*****-- boundary.
            outputStream.writeBytes(end);
            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + end);
            // Flushing before getResponseCode makes sure the whole body has been sent before
            // waiting for the reply.
            outputStream.flush();
            
            // Only status 200 yields a body. Any other status or exception returns null, which
            // onResult reports as a failure with errorTip.
            if(connection.getResponseCode()==200)
            {
                response=HttpUtils.readStream(connection.getInputStream());
            }
          
            // The stream is closed here and again in the finally block. If this close throws, the
            // body that was already read is still returned.
            outputStream.close();
            
        }
        catch ( Exception e)
        {
            // Exceptions are printed and not rethrown, so the caller sees a failure only as a null
            // return.
            e.printStackTrace();
        }
        finally
        {
            // The connection is disconnected on every path, including after an exception.
            if ( connection != null ) 
            {
                connection.disconnect();
            }
            try
            {
                if ( outputStream != null ) 
                {
                    outputStream.close();
                }
                if ( fileInputStream != null )
                {
                    fileInputStream.close();
                }
            }
            catch ( IOException ioex )
            {
                ioex.printStackTrace();
            }
        
         
        }
        
      
        return response;
    }

    /**
     * Upload progress is not reported; the method is empty.
     */
    @Override
    public void onProgress(Integer p)
    {
        
    }
    
    @Override
    @SuppressWarnings( "unchecked" ) public void onResult(String result)
    {
        // Without a callback the result goes nowhere, and onResult does nothing.
        if ( request.callback != null )
        {
            if (null !=result&& !result.isEmpty() )
            {
                // The map's "code" entry chooses the result kind and its "tip" entry fills it. For
                // example, code "300" with tip "x" gives a UC_RESULT_CODE_EMPTY result carrying
                // "x".
                Map r=HttpUtils.parseResponse(result);
                // Code "200" maps to success and "300" to empty. Anything else, including a
                // missing code, maps to failure. The tip is passed through unchanged.
                if ( "200".equals( r.get("code")))
                {
                    request.callback.onResult(com.jalnorio.usercenter.http.UCCommonResult.create(UCCommonResult.UCResultCode.UC_RESULT_CODE_SUCCESS,(String)r.get("tip")));
                }
                else if ( "300".equals( r.get("code")))
                {
                    request.callback.onResult(com.jalnorio.usercenter.http.UCCommonResult.create(UCCommonResult.UCResultCode.UC_RESULT_CODE_EMPTY,(String)r.get("tip")));
                }
                else
                {
                    request.callback.onResult(com.jalnorio.usercenter.http.UCCommonResult.create(UCCommonResult.UCResultCode.UC_RESULT_CODE_FAILURE,(String)r.get("tip")));
                }
            }
            else
            {
                // Reached for a null or empty response, that is, a non-200 status or any exception
                // in performRequest.
                request.callback.onResult(com.jalnorio.usercenter.http.UCCommonResult.create(UCCommonResult.UCResultCode.UC_RESULT_CODE_FAILURE, errorTip));
            }
            
        }
    }
}
