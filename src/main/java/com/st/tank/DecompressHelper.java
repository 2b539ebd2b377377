/*
 * Extracts zip archives bundled in the app assets onto storage, one after another on a background
 * thread. It counts archives extracted in full so a poller can read progress through getCount.
 * init must supply a Context first. The count is shared between the worker thread and callers and
 * is guarded by the class lock.
 */
package com.st.tank;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DecompressHelper {
    private static Context activity;
    private static int decompressCount = 0;
    private static int decompressNowCount = 0;

    public static void init(Context a) {
        activity = a;
    }

    // Returns the number of archives extracted since the last call and resets it
    public static int getCount() {
        int count;
        synchronized (DecompressHelper.class) {
            count = decompressCount;
            decompressCount = 0;
        }
        return count;
    }

    public static void setCount() {
        synchronized (DecompressHelper.class) {
            decompressCount++;
            decompressNowCount++;
        }
    }

    /**
     * Entries land in the directory that holds dst plus pathfile. For example, dst "/data/game/"
     * with pathfile "res/a.zip" gives "/data/game/res/", and entry "img/b.png" becomes
     * "/data/game/res/img/b.png".
     */
    public static boolean decompress(String dst, String pathfile) {
        try (InputStream in = activity.getAssets().open(pathfile);
                ZipInputStream zipInputStream = new ZipInputStream(in)) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            byte[] buffer = new byte[1048576];
            String zipPath = new File(dst + pathfile).getParent() + File.separator;
            while (zipEntry != null) {
                File file = new File(zipPath + zipEntry.getName());
                // For file entries the entry's own folder is created, with or without a directory
                // entry. Any IOException stops the rest of this archive, closes its streams and
                // makes decompress return false.
                if (!zipEntry.isDirectory()) {
                    File parent = file.getParentFile();
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        while (true) {
                            int len = zipInputStream.read(buffer);
                            // read returns -1 at the end of the current entry, which ends the copy
                            // for that file; the 1 MiB buffer is reused for every entry.
                            if (len <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, len);
                        }
                    }
                } else {
                    file.mkdirs();
                }
                zipEntry = zipInputStream.getNextEntry();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void decompressAllZip(final String zipList, final String separator, final String dst) {
        System.out.println("DecompressHelper.decompressAllZip");
        new Thread() {
            @Override
            public void run() {
                // split treats the separator as a regular expression and drops trailing empty
                // parts, and empty names between separators are skipped, so "a.zip;;b.zip" split
                // on ";" extracts two archives.
                String[] zips = zipList.split(separator);
                for (int i = 0; i < zips.length; i++) {
                    if (!zips[i].equals("")) {
                        // An archive is counted only once it is extracted in full; a failed one
                        // is not.
                        if (DecompressHelper.decompress(dst, zips[i])) {
                            DecompressHelper.setCount();
                        }
                    }
                }
            }
        }.start();
    }
}
