/*
 * Fetches a URL with a plain GET over HttpURLConnection and returns the whole body as text, or
 * null when anything fails. makeServiceCall opens the connection and hands the stream to
 * convertStreamToString, which reads it line by line and closes it.
 */
package com.dorrinor.core.remote;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpHandler {
    private static final String TAG = HttpHandler.class.getSimpleName();

    public String makeServiceCall(String requestUrl) {
        String response = null;
        try {
            URL url = new URL(requestUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // getInputStream throws IOException for HTTP error statuses of 400 and up, so those
            // also end with a null result.
            InputStream in = new BufferedInputStream(conn.getInputStream());
            response = convertStreamToString(in);
        } catch (MalformedURLException e) {
            e.getMessage();
        } catch (ProtocolException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        return response;
    }

    private String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            try {
                while ((line = reader.readLine()) != null) {
                    // Each line gets '\n' appended, so line endings are normalised and a non-empty
                    // result ends with a newline: "a\r\nb" becomes "a\nb\n".
                    sb.append(line).append('\n');
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        } catch (Throwable e) {
            try {
                is.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Rethrowing a Throwable compiles here because only IOException or unchecked
            // exceptions can reach it. The stream is closed first on this path, and after the loop
            // on success.
            throw e;
        }
        is.close();
        return sb.toString();
    }
}
