/*
 * Opens an input stream for a URL by posting to it with device details appended to the query, or
 * reads a file from external storage when fileName is set. Network requests share one static
 * ProxyHttpClient, created on first use and reused by every fetcher. Gzip-encoded responses are
 * unwrapped before being returned, and any failure is rethrown unchanged.
 */
package com.zenrafen.http;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.params.HttpConnectionParams;

/**
 * 根据请求的URL获取输入流。
 */
public final class ContentFetcher {

	private String fileName;
	
    /**
     * 请求的URL地址。
     */
    private String url;
    
    private Context context;
    
    ProxyHttpClient client;
    
    /**
     * Created lazily in openStream and kept for the life of the process; each fetcher's client
     * field points at it.
     */
    private static ProxyHttpClient sharedClient;

    /**
     * 创建新的内容读取器对象。
     * 
     * @param context 应用程序的上下文。
     * @param url 请求的URL地址。
     */
    public ContentFetcher(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * 返回读取指定URL所返回内容的输入流。
     * 
     * @return 读取指定URL所返回内容的输入流。
     */
    public InputStream openStream() throws IOException {
        try {
        InputStream result = null;
        if(TextUtils.isEmpty(fileName)) {
        	String uri = url;
        	String model = android.os.Build.MODEL;
        	String osversion = android.os.Build.VERSION.RELEASE;
        	String sdkversion = android.os.Build.VERSION.SDK;
        	
        	StringBuffer params = new StringBuffer();
        	
            // A URL without "?" gets one, so every parameter can start with "&": for example
            // "path" becomes "path?&model=...". A URL that already has a query just gets the extra
            // pairs appended.
            if(uri.indexOf("?") < 0) params.append("?");
        	
        	params.append("&model=" + URLEncoder.encode(model));
        	params.append("&osversion=" + URLEncoder.encode(osversion));
        	params.append("&sdkversion=" + URLEncoder.encode(sdkversion));
            params.append("&language=" + URLEncoder.encode(Locale.getDefault().getDisplayLanguage()));
        	uri += params.toString();
        	HttpPost httpPost = new HttpPost(uri);
        	
        	if(sharedClient == null) {
            	sharedClient = new ProxyHttpClient(context);
            	sharedClient.getParams().setParameter("Accept-Encoding", "gzip");
                // These override the 30 s socket timeout set by ProxyHttpClient, giving the shared
                // client 30 s to connect and 50 s between reads.
                HttpConnectionParams.setConnectionTimeout(sharedClient.getParams(), 30000);
                HttpConnectionParams.setSoTimeout(sharedClient.getParams(), 50000);
            }
        	
        	client = sharedClient;
            
            HttpResponse resp = client.execute(httpPost);
            
            HttpEntity entity = resp.getEntity();
            Header contentEncoding = entity.getContentEncoding();
            // The header value is lowercased first, so "GZIP" also matches.
            if (contentEncoding != null && 
            		contentEncoding.getValue().toLowerCase().indexOf("gzip") != -1) {
            	 result = new GZIPInputStream(entity.getContent());
            }
            
            if(result == null)
                result = entity.getContent();
        } else {
            File file = new File(Environment.getExternalStorageDirectory(), fileName);
            // A missing file gives a null stream rather than an exception.
            if(file.exists())
                result = new FileInputStream(file);
        }
        return result;
        } catch (Throwable e) {
            // Any failure, checked IO errors included, reaches the caller unchanged.
            throw ContentFetcher.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
