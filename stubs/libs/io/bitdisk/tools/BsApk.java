// Stand-in for io.bitdisk.tools.BsApk, a native bsdiff patcher. The patch is applied by jbsdiff
// (io.sigpipe.jbsdiff.Patch).
package io.bitdisk.tools;

import io.sigpipe.jbsdiff.Patch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BsApk {

    private BsApk() {
    }

    /**
     * Applies the bsdiff patch at patchFile to oldFile and writes the result to newFile. The
     * result is built in memory first, so a failed patch leaves newFile untouched.
     *
     * @return 0 when newFile was written, -1 when a file could not be read or written or the
     * patch is not valid for oldFile
     */
    public static int patch(String oldFile, String newFile, String patchFile) {
        try {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            Patch.patch(readFile(oldFile), readFile(patchFile), result);
            try (OutputStream out = new FileOutputStream(newFile)) {
                result.writeTo(out);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static byte[] readFile(String path) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) new File(path).length());
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                bytes.write(buf, 0, len);
            }
        }
        return bytes.toByteArray();
    }
}
