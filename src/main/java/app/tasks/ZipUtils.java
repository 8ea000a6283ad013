/*
 * Writes files into a new zip archive on disk, replacing any file already at the target path.
 * zipSources takes several groups, each with its own base directory and entry prefix, while
 * zipFiles takes one base directory; both copy each file through a 1024-byte buffer into its own
 * entry. A failure on one file is printed and the loop moves on, while a failure opening the
 * archive deletes the target. Nothing is returned, so the resulting file is the only outcome.
 */
package app.tasks;

import android.text.TextUtils;

import androidx.annotation.RestrictTo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ZipUtils {
    /**
     * Groups files that share one entry prefix and one base directory; a null baseDir names
     * entries by file name alone, and a null or empty prefix adds nothing.
     */
    public static class ZipSource {
        // entry 前缀
        public String entryPrefix;
        // 绝对路径截取的 base 目录
        public File baseDir;
        // 需要写入 zip 的文件列表
        public List<File> files;

        public ZipSource(String entryPrefix, File baseDir, List<File> files) {
            this.entryPrefix = entryPrefix;
            this.baseDir = baseDir;
            this.files = files;
        }
    }

    /**
     * 将所有的文件压缩到一个 targetZipFile 中
     *
     * @param sourcesDirs   要压缩的文件来源列表
     * @param targetZipFile 要生成的压缩文件
     */
    public static void zipSources(List<ZipSource> sourcesDirs, File targetZipFile) {
        // Returns before touching targetZipFile, so an old archive at that path survives when
        // there is nothing to zip.
        if (sourcesDirs == null || sourcesDirs.isEmpty()) {
            return;
        }

        // 删除已存在的旧文件
        if (targetZipFile.exists()) {
            // The boolean result is ignored; if the delete fails, createNewFile returns false and
            // the FileOutputStream below truncates the old file anyway.
            targetZipFile.delete();
        }

        InputStream inputStream = null;
        ZipOutputStream zipOutputStream = null;

        try {
            // 创建新的文件
            targetZipFile.createNewFile();

            // 创建带缓冲的 zip 输出流
            zipOutputStream = new ZipOutputStream(
                    new BufferedOutputStream(
                            new FileOutputStream(targetZipFile)
                    )
            );

            for (ZipSource source : sourcesDirs) {
                List<File> files = source.files;
                File baseDir = source.baseDir;
                // A group with a null or empty list adds no entries but does not stop the other
                // groups.
                if (files == null || files.size() <= 0) {
                    continue;
                }
                // 一个临时的字节数组
                byte[] tempBuf = new byte[1024];
                for (int i = 0; i < files.size(); ++i) {
                    // Example: baseDir /sdcard/logs, file /sdcard/logs/a/b.txt and prefix logDir
                    // give entry logDir/a/b.txt; a file outside baseDir keeps its full absolute
                    // path, and String.replace removes every occurrence of the base path plus
                    // slash, not only a leading one.
                    try {
                        // 正在压缩的文件
                        File compressingFile = files.get(i);
                        // 从目录开始的相对路径名（去掉路径前面的基本路径），baseDir 为空时只用文件名
                        // eg. baseDir: /sdcard/logs
                        // compressingFile: /sdcard/logs/zzz.txt
                        // dirName: zzz.txt
                        String dirName = baseDir == null
                                ? compressingFile.getName()
                                : compressingFile.getAbsolutePath().replace(baseDir.getAbsolutePath() + "/", "");

                        if (!TextUtils.isEmpty(source.entryPrefix)) {
                            // eg. zzz.txt
                            // prefix : logDir
                            // dirName : logDir/zzz.txt
                            dirName = source.entryPrefix + "/" + dirName;
                        }

                        // 基于 dirName 创建一个新的ZipEntry
                        ZipEntry dirEntry = new ZipEntry(dirName);

                        // 将新的 ZipEntry 放置到当前的 zipOutputStream 中
                        zipOutputStream.putNextEntry(dirEntry);
                        // 读取 compressingFile 的二进制数组
                        inputStream = new FileInputStream(compressingFile);
                        int len = 0;
                        // Copies in chunks until read returns -1; len may be smaller than the
                        // buffer on the last chunk.
                        while ((len = inputStream.read(tempBuf)) != -1) {
                            // 将二进制数组写入到 zipOutputStream 中
                            zipOutputStream.write(tempBuf, 0, len);
                        }
                        zipOutputStream.closeEntry();
                    } catch (Exception ex) {
                        // Two files mapping to the same entry name make putNextEntry throw a
                        // ZipException, which lands here, so the later file is left out and the
                        // rest continue.
                        ex.printStackTrace();
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // Reached when the target cannot be created or opened for writing; the partial file is
            // removed before the stream is closed.
            ex.printStackTrace();
            // 生成失败时删除不完整的压缩文件
            targetZipFile.delete();
        } finally {
            try {
                // Closing finishes the archive; per-file failures above are dropped, so the caller
                // learns nothing beyond what the file on disk shows.
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    /**
     * @param baseDir       根目录
     * @param files         要压缩的文件夹下的文件列表 (不包含根目录)  [baseDir + /xxx.xxx]
     * @param targetZipFile 要生成的 压缩文件
     */
    public static void zipFiles(File baseDir, List<File> files, File targetZipFile) {
        // 删除已存在的旧文件
        if (targetZipFile.exists()) {
            targetZipFile.delete();
        }

        InputStream inputStream = null;
        ZipOutputStream zipOutputStream = null;

        try {
            // 创建新的文件
            targetZipFile.createNewFile();

            // 创建带缓冲的 zip 输出流
            zipOutputStream = new ZipOutputStream(
                    new BufferedOutputStream(
                            new FileOutputStream(targetZipFile)
                    )
            );

            // 一个临时的字节数组
            byte[] tempBuf = new byte[1024];
            // Unlike zipSources, there is no early return, so a null or empty files list still
            // produces an archive with no entries.
            if (files != null && files.size() > 0) {
                for (int i = 0; i < files.size(); i++) {
                    // Entry names keep the leading slash and any subdirectories; a null baseDir
                    // throws inside this try, so every file is then skipped with a printed trace,
                    // leaving an empty archive.
                    try {
                        // 正在压缩的文件
                        File compressingFile = files.get(i);
                        // 从目录开始的相对路径名（去掉路径前面的基本路径）
                        // eg. baseDir: /sdcard/logs
                        // compressingFile: /sdcard/logs/zzz.txt
                        // dirName: /zzz.txt
                        String dirName = compressingFile.getAbsolutePath().replace(baseDir.getAbsolutePath(), "");

                        // 基于 dirName 创建一个新的ZipEntry
                        ZipEntry dirEntry = new ZipEntry(dirName);

                        // 将新的 ZipEntry 放置到当前的 zipOutputStream 中
                        zipOutputStream.putNextEntry(dirEntry);
                        // 读取 compressingFile 的二进制数组
                        inputStream = new FileInputStream(compressingFile);
                        int len = 0;
                        while ((len = inputStream.read(tempBuf)) != -1) {
                            // 将二进制数组写入到 zipOutputStream 中
                            zipOutputStream.write(tempBuf, 0, len);
                        }
                        zipOutputStream.closeEntry();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // As in zipSources, only failures outside the per-file try, such as creating the
            // target, reach here and delete it.
            ex.printStackTrace();
            // 生成失败时删除不完整的压缩文件
            targetZipFile.delete();
        } finally {
            // Closing finishes the archive; per-file errors are only printed.
            try {
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                }
            } catch (IOException ex) {
            }
        }
    }
}
