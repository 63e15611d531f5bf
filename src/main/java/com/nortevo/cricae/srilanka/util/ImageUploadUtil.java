/*
 * Builds a multipart POST that carries a file and seven text fields from the message parameter,
 * sends it with a fresh Apache HTTP client, and turns the result into a status model. uploadFile
 * assembles the request and hands it to getResponseApache. That method executes the request, reads
 * and parses a 200 body as JSON, and fills in the model's uploaded flag, message and error code.
 * When a callback was given at construction, each outcome handled there is also reported through
 * onFileUpload or onFileUploadError. The call blocks on network I/O and returns the model in every
 * handled case.
 */
package com.nortevo.cricae.srilanka.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nortevo.cricae.srilanka.interfaces.IFileUploadCallback;
import com.nortevo.cricae.srilanka.models.FileUpdateStatusModel;
import com.nortevo.cricae.srilanka.models.ParamSendMessageOrFileToHostModel;
import com.nortevo.cricae.srilanka.models.ResponseSendMessageToHostModel;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class ImageUploadUtil {
    /**
     * Stays null when the no-argument constructor is used, which is why every use below checks it
     * first.
     */
    private IFileUploadCallback callback;
    private int totalSize = 0;

    /**
     * Results then reach the caller only through the returned model.
     */
    public ImageUploadUtil() {

    }

    public ImageUploadUtil(IFileUploadCallback callback) {
        this.callback = callback;
    }


    /**
     * Upload a file with the sender and target details as a multipart request to url
     *
     * @param url
     * @return upload status model
     */
    @SuppressWarnings("deprecation")
    public FileUpdateStatusModel uploadFile(int requestId, String url, String fileLocation, ParamSendMessageOrFileToHostModel param) {
        // The int request id is widened to long when it is passed on at the end of this method.
        HttpPost httpPost = new HttpPost(url);
        File file = new File(fileLocation);
        try {
            StringBody senderUUID = new StringBody(param.getSenderUUID());
            StringBody senderNumber = new StringBody(param.getSenderNumber());
            StringBody targetNumber = new StringBody(param.getTargetNumber());
            StringBody msgType = new StringBody(param.getMsgType());
            StringBody tvsn = new StringBody(param.getTvsn());
            StringBody direction = new StringBody(param.getDirection());
            StringBody fileType = new StringBody(param.getFileType());
            FileBody fileBody = new FileBody(file, "UTF-8");

            // A null boundary lets the library generate one, and UTF-8 is the charset for the part
            // headers.
            MultipartEntity builder = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
            // These part names are the form field names in the request, and the file itself is
            // sent under "fileName".
            builder.addPart("fileName", fileBody);
            builder.addPart("senderUUID", senderUUID);
            builder.addPart("senderNumber", senderNumber);
            builder.addPart("targetNumber", targetNumber);
            builder.addPart("msgType", msgType);
            builder.addPart("tvsn", tvsn);
            builder.addPart("direction", direction);
            builder.addPart("fileType", fileType);
            httpPost.setEntity(builder);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return getResponseApache(requestId, httpPost);
    }


    /**
     * Execute the upload request and report the result to the callback
     *
     * @param httpRequest
     * @return upload status model, never null
     */
    @SuppressWarnings("deprecation")
    private FileUpdateStatusModel getResponseApache(long requestId, HttpUriRequest httpRequest) {
        // A new client is created on each call, and each return path shuts its connection manager
        // down, so no connection outlives the call.
        HttpClient httpClient = new DefaultHttpClient();
        HttpResponse response = null;
        FileUpdateStatusModel uploadFileModel = new FileUpdateStatusModel();
        uploadFileModel.setRequestId(requestId);

        // Both catches leave response null, so the block below is skipped and the model already
        // holding the error is returned.
        try {
            response = httpClient.execute(httpRequest);
        } catch (ClientProtocolException e) {
            // The model is filled whether or not a callback is set; only the call needs one.
            uploadFileModel.setUploaded(false);
            uploadFileModel.setErrorMsg(e.getMessage());
            uploadFileModel.setErrCode(null);
            if (callback != null) {
                callback.onFileUploadError(requestId, e.getMessage(), null);
            }
        } catch (IOException e) {
            uploadFileModel.setUploaded(false);
            uploadFileModel.setErrorMsg(e.getMessage());
            uploadFileModel.setErrCode(null);
            if (callback != null) {
                callback.onFileUploadError(requestId, e.getMessage(), null);
            }
        }

        if (response != null) {
            String responseData = null;

            // Only a 200 body is read and parsed; any other status goes to the else branch below
            // with the body unread.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                try {
                    // Decodes the whole entity as UTF-8 text.
                    responseData = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
                    Log.d("Response is", responseData);
                } catch (ParseException e) {
                    responseData = e.getMessage();
                } catch (IOException e) {
                    responseData = e.getMessage();
                }

                Gson gson = new Gson();
                // If reading the body failed, responseData holds the exception message, so Gson
                // parses that text; a null, empty or non-JSON body yields a null model and takes
                // the error path below.
                ResponseSendMessageToHostModel baseResponseModel = null;
                try {
                    baseResponseModel = gson.fromJson(responseData, ResponseSendMessageToHostModel.class);
                } catch (JsonSyntaxException e) {
                    Log.d("Response is not JSON", e.toString());
                }
                if (baseResponseModel == null) {
                    uploadFileModel.setUploaded(false);
                    // An empty error code marks a 200 whose body did not parse, while transport
                    // and non-200 failures set null, so callers can tell the two apart.
                    uploadFileModel.setErrCode("");
                    uploadFileModel.setErrorMsg(responseData);
                    if (callback != null) {
                        callback.onFileUploadError(requestId, responseData, "");
                    }
                    // This early return skips the shutdown at the end of the method, so the client
                    // is shut down here as well.
                    httpClient.getConnectionManager().shutdown();
                    return uploadFileModel;
                }

            }

            // A 200 whose body parsed to a non-null model is reported as success here.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                uploadFileModel.setUploaded(true);
                // The raw JSON text is stored rather than the parsed model, which is used only for
                // the null check above.
                uploadFileModel.setSuccessResponse(responseData);
                if (callback != null) {
                    callback.onFileUpload(requestId, responseData);
                }
            } else {
                // For a status line of "HTTP/1.1 500 Internal Server Error", this produces "error
                // responseHTTP/1.1 500 Internal Server Error", with no space after the prefix.
                responseData = "error response" + response.getStatusLine().toString();
                uploadFileModel.setUploaded(false);
                uploadFileModel.setErrorMsg(responseData);
                uploadFileModel.setErrCode(null);
                if (callback != null) {
                    callback.onFileUploadError(requestId, responseData, null);
                }
            }
        }
        // Closes the connections this call's client opened.
        httpClient.getConnectionManager().shutdown();
        return uploadFileModel;
    }

}
