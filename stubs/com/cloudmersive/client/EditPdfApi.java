// Stand-in for the Cloudmersive Convert API Java client (not served): PDF editing. Reducing a
// PDF's size is done locally with pdfbox-android: the document is loaded (with its password when
// it has one) and written again with its images re-encoded as JPEG at the given quality; a
// password-protected PDF is written protected by that password, with the permissions it had.
// Like the service, a call without an API key is refused (401).
package com.cloudmersive.client;

import android.graphics.Bitmap;

import com.cloudmersive.client.invoker.ApiClient;
import com.cloudmersive.client.invoker.ApiException;
import com.cloudmersive.client.invoker.Configuration;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public class EditPdfApi {
    /** The service's default quality when none is given. */
    private static final float DEFAULT_QUALITY = 0.3f;

    private ApiClient apiClient;

    public EditPdfApi() {
        this(Configuration.getDefaultApiClient());
    }

    public EditPdfApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Reduces the file size of a PDF. quality runs from 0 (smallest) to 1; null or a value
     * outside (0, 1] means the default. password opens a protected PDF (null or empty: none).
     */
    public byte[] editPdfReduceFileSize(File inputFile, BigDecimal quality, String password) throws ApiException {
        ConvertDocumentApi.requireKey(apiClient);
        ConvertDocumentApi.requireFile(inputFile);
        float q = quality == null ? DEFAULT_QUALITY : quality.floatValue();
        if (q <= 0f || q > 1f) {
            q = DEFAULT_QUALITY;
        }
        String key = password == null ? "" : password;
        try (PDDocument document = PDDocument.load(inputFile, key)) {
            for (PDPage page : document.getPages()) {
                recompressImages(document, page.getResources(), q);
            }
            if (document.isEncrypted()) {
                document.protect(new StandardProtectionPolicy(key, key, document.getCurrentAccessPermission()));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            // A failure to read or write the document, including a wrong password, always comes
            // back as code 400 with the pdfbox message; with the real client, the code and message
            // come from the service's HTTP response.
            throw new ApiException(400, "Could not read the PDF: " + e.getMessage());
        }
    }

    private static void recompressImages(PDDocument document, PDResources resources, float quality) throws IOException {
        if (resources == null) {
            return;
        }
        for (COSName name : resources.getXObjectNames()) {
            PDXObject object = resources.getXObject(name);
            if (object instanceof PDImageXObject) {
                Bitmap bitmap = ((PDImageXObject) object).getImage();
                if (bitmap != null) {
                    resources.put(name, JPEGFactory.createFromImage(document, bitmap, quality));
                }
            }
        }
    }
}
