/*
 * Fetches text over HTTP and records how each attempt ended in the public response field,
 * alongside a static check for an active network. getStringData calls getGZIPData, which asks for
 * gzip, maps the status code to a CONNECTION_RESPONSE, unzips the body when the server marks it
 * gzipped and joins its lines into one string, returning null on any failure. Because response is
 * an instance field overwritten by calls, it should be read right after the call it describes.
 */
package com.belnebex.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.BufferOverflowException;
import java.util.zip.GZIPInputStream;

import org.xml.sax.InputSource;

public class Connectivity {

    /**
     * Enumaration to catch all the response of connection
     */
    public enum CONNECTION_RESPONSE {
        CONNECTION_OK, CONNECTION_BAD_REQUEST, CONNECTION_INTERNAL_SERVER_ERROR, CONNECTION_TIME_OUT, URL_INCORRECT, STRING_DATA_OK, STRING_DATA_NULL, STRING_DATA_NOT_OK;
    }

    public CONNECTION_RESPONSE response;
    // connection timeout value in milliseconds
    private static final int CONNECTION_TIMEOUT = 20 * 1000;

    /**
     * @param context
     * @return true if network available else false
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager cManager;
        cManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network; a network still connecting also counts, so
        // true does not mean a request will succeed.
        if ((activeNetInfo != null) && (activeNetInfo.isConnectedOrConnecting())) {
            return true;
        }
        return false;
    }

    /**
     * @param urlLink
     * @return Get string data
     */
    public String getStringData(String urlLink) {
        // Overwrites whatever response getGZIPData set, so afterwards the field only says whether
        // data came back, not which HTTP or network error occurred.
        String xmlData = getGZIPData(urlLink);
        if (xmlData != null) {
            response = CONNECTION_RESPONSE.STRING_DATA_OK;
        } else {
            response = CONNECTION_RESPONSE.STRING_DATA_NULL;
        }
        return xmlData;
    }

    /**
     * @param urlLink
     * @return Get Gzip stream data
     */
    public String getGZIPData(String urlLink) {
        InputStream inputStream = null;
        URL url;
        HttpURLConnection connection = null;
        try {
            url = new URL(urlLink);

            connection = (HttpURLConnection) url.openConnection();
            // set read timeout
            connection.setReadTimeout(CONNECTION_TIMEOUT);

            // set connection timeout
            connection.setConnectTimeout(CONNECTION_TIMEOUT);

            // set Parameters
            connection.setRequestProperty("Accept-Encoding", "gzip");

            // getResponseCode sends the request, so timeouts and I/O errors surface here and fall
            // to the catch clauses below.
            switch (connection.getResponseCode()) {
                case HttpURLConnection.HTTP_OK:
                    response = CONNECTION_RESPONSE.CONNECTION_OK;
                    inputStream = connection.getInputStream();
                    if ("gzip".equals(connection.getContentEncoding())) {
                        inputStream = new GZIPInputStream(inputStream);
                    }
                    break;
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    response = CONNECTION_RESPONSE.CONNECTION_BAD_REQUEST;
                    return null;

                case HttpURLConnection.HTTP_NOT_FOUND:
                    response = CONNECTION_RESPONSE.URL_INCORRECT;
                    return null;

                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    response = CONNECTION_RESPONSE.CONNECTION_INTERNAL_SERVER_ERROR;
                    return null;

                // Any other status, such as 301 or 403, returns null without assigning response,
                // which keeps its value from an earlier call.
                default:
                    return null;
            }

            String line;

            InputSource is = new InputSource(inputStream);
            BufferedInputStream in = new BufferedInputStream(is.getByteStream());

            final StringBuilder xml = new StringBuilder();
            final BufferedReader rd = new BufferedReader(new InputStreamReader(
                    in));

            // readLine strips line terminators and none are added back, so a body with lines "a"
            // and "b" becomes "ab".
            do {
                line = rd.readLine();
                if (line == null)
                    break;
                xml.append(line);
            } while (true);

            in.close();
            return xml.toString();
        } catch (BufferOverflowException bof) {
            response = CONNECTION_RESPONSE.STRING_DATA_NOT_OK;
            bof.printStackTrace();
        } catch (SocketTimeoutException e) {
            // time out from connection
            response = CONNECTION_RESPONSE.CONNECTION_TIME_OUT;
            // SocketTimeoutException is a subclass of IOException, so its clause must come first
            // to get the CONNECTION_TIME_OUT status.
            e.printStackTrace();
        } catch (IOException e) {
            response = CONNECTION_RESPONSE.STRING_DATA_NOT_OK;
            e.printStackTrace();
        } catch (Exception e) {
            response = CONNECTION_RESPONSE.STRING_DATA_NOT_OK;
            e.printStackTrace();
        } finally {
            // release Connection
            if (connection != null) {
                // Runs on every exit, including the early null returns in the switch, so the
                // connection is always released.
                connection.disconnect();
            }
        }
        // Reached only after a caught exception, whose clause has already set response.
        return null;
    }
}
