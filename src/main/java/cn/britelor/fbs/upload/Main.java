/*
 * Posts each file named on the command line as a multipart upload to a fixed endpoint and prints
 * the address returned for each, in argument order.
 */
package cn.britelor.fbs.upload;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kong.unirest.HttpResponse;
import kong.unirest.Unirest;

public class Main {

    public static void main(String[] args) throws Exception {
        if (args.length < 2) return;
        List<String> argList = new ArrayList<>(Arrays.asList(args));
        // The first argument is the token and the second is the source; every argument left over
        // is a file path.
        String token = argList.remove(0);
        String source = argList.remove(0);
        System.out.println("Upload Success:");
        for (String filePath : argList) {
            // A failed upload throws out of main, so later files are not sent.
            String url = upload(source, token, new File(filePath));
            System.out.println(url);
        }

    }

    public static String upload(String source, String token, File file) throws Exception {
        HttpResponse<HashMap> response = Unirest.primaryInstance()
                .post("https://upload-host.example/tmblog/web/fbs/upload")
                .queryString("source", source)
                .field("file", file)
                .header("token", token)
                .asObject(HashMap.class);
        // Success needs a 2xx status and a body code of "0"; the message field then holds the
        // address.
        if (response.isSuccess()) {
            String code = (String) response.getBody().get("code");
            if ("0".equals(code)) return (String) response.getBody().get("message");
            throw new Exception(response.getBody().toString());
        }
        throw new Exception("上传失败");
    }
}
