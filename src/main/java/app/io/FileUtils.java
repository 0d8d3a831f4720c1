/*
 * Static helpers for the local file system: measuring file and directory sizes, deleting trees
 * outright or by age or name pattern, building a size tree limited by depth, copying and writing
 * files, and closing resources while printing and swallowing their IOException. Most tree walks
 * use an explicit LinkedList stack; deleteRecursively recurses instead. The bulk delete methods
 * collect every node so that descendants come before their directory, which lets File.delete
 * succeed on directories emptied first. The two layered size methods build levels top-down, then
 * pop them deepest first so each directory sums sizes its children already stored in a map.
 */
package app.io;

import android.annotation.TargetApi;
import android.net.LocalSocket;
import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;

import androidx.annotation.RequiresApi;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import filetree.FileNode;

public class FileUtils {
    /**
     * Used by getParentPath and containsPathSeparator; the backslash is checked separately there.
     */
    public static final String SEPARATOR = "/";

    /**
     * Each segment is resolved against the result so far, and a null root makes the first segment
     * the base: resolvePath(null, "a", "b") gives a/b. With no segments the root comes back as
     * given, possibly null.
     */
    public static File resolvePath(File root, String... path) {
        for (String p : path) {
            root = root == null ? new File(p) : new File(root, p);
        }
        return root;
    }

    /**
     * 计算目录下各层文件或文件夹大小
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static Map<File, Long> getFileSizes(File dir, int depth) {
        // Returns sizes for entries up to depth levels below dir, where dir's children are level
        // 1, ordered deepest level first. Directories on the deepest level built get their full
        // recursive size; shallower directories get the sum of their listed children. A dir that
        // is empty, unreadable or not a directory, or a depth of 0 or less, yields an empty map.
        Map<File, Long> resultMap = new LinkedHashMap<>();
        LinkedList<List<File>> folder2Depth = new LinkedList<>();
        File[] first = dir.listFiles();
        List<File> firstList = new ArrayList<>();
        if (first == null || first.length <= 0) {
            return resultMap;
        }
        firstList.addAll(Arrays.asList(first));

        if (depth > 0) {
            folder2Depth.push(firstList);
        }
        int dep = depth;
        // Pre-decrement, because level 1 is already pushed: depth 3 adds at most two more levels.
        // The stack top is always the deepest level built, and building stops early once a level
        // has no children.
        while (--dep > 0) {
            // Peek rather than pop, so every level stays on the stack for the sizing pass below.
            List<File> pop = folder2Depth.peek();
            if (pop == null) {
                break;
            }
            List<File> y = new ArrayList<>();
            for (File temp : pop) {
                if (temp.isDirectory()) {
                    File[] chidren = temp.listFiles();
                    if (null != chidren && chidren.length > 0) {
                        y.addAll(Arrays.asList(chidren));
                    }
                }
            }
            if (y.isEmpty()) {
                break;
            }
            folder2Depth.push(y);
        }
        //此处是计算大小，从文件夹的最后一层开始算，向上累加
        Map<File, Long> sizeMap = new HashMap<>();
        int countDepth = depth;

        // Example with depth 2: dir holds a/ (file x of 10 bytes and y/ holding 5 bytes) and file
        // b of 3 bytes. The levels are [a, b] then [x, y]; popping [x, y] first gives x=10 and y=5
        // through getFileSize, then a=15 from sizeMap and b=3 from length().
        while (!folder2Depth.isEmpty()) {
            List<File> layer = folder2Depth.pop();
            for (File temp : layer) {
                long size = 0L;
                // Only the first level popped matches depth, and that level is the deepest one
                // built, even when building stopped early.
                if (countDepth == depth) { //最后一层直接遍历计算大小
                    size = getFileSize(temp);
                } else {
                    if (temp.isDirectory()) {
                        File[] children = temp.listFiles();
                        if (children != null) {
                            for (File tempChild : children) {
                                // Relies on the deeper level having already stored an entry for
                                // each child listed here; the Long is unboxed into long.
                                long tempSize = sizeMap.get(tempChild);
                                size += tempSize;
                            }
                        }
                    } else {
                        size = temp.length();
                    }
                }
                // sizeMap serves lookups for the next level up; resultMap keeps insertion order
                // for the caller.
                sizeMap.put(temp, size);
                resultMap.put(temp, size);
            }
            countDepth--;
        }
        return resultMap;
    }

    /**
     * 删除过期文件
     */
    public static void deleteStaleFile(File file, long maxMillis) {
        // A lastModified of 0 means the file is missing or unreadable, so nothing is deleted.
        long lastModified = file.lastModified();
        if (lastModified <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        //访问时间与修改时间取最大值去判断
        long accessTime = FileAccessTime.getAccessTime(file.getAbsolutePath()) * 1000;
        if (accessTime <= 0) {
            accessTime = lastModified;
        }
        long time = Math.max(lastModified, accessTime);
        // The absolute value makes future timestamps count as well. Example with maxMillis of 7
        // days: a time 10 days ago is deleted, while one 4 years away is past the 1095-day bound
        // and kept.
        long offset = Math.abs(now - time);
        //超过3年的时间差不删除
        if (offset >= maxMillis && offset <= TimeUnit.DAYS.toMillis(3 * 365)) {
            // File.delete fails on a non-empty directory, and its result is ignored here.
            file.delete();
        }
    }

    /**
     * Deletes each existing listed entry and everything under it, ignoring individual failures; a
     * null or empty list does nothing.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void deleteFiles(List<File> list) {
        if (list != null && !list.isEmpty()) {
            for (File now : list) {
                if (now.exists()) {
                    LinkedList<File> stack = new LinkedList<>();
                    LinkedList<File> results = new LinkedList<>();
                    stack.push(now);
                    //树中每个节点压入栈中
                    while (!stack.isEmpty()) {
                        File elem = stack.pop();
                        // push inserts at the front, so results holds nodes in reverse visit
                        // order. A directory is visited before its descendants, so each descendant
                        // comes ahead of it and the directory is already empty when its turn
                        // comes.
                        results.push(elem);
                        if (elem.isDirectory()) {
                            File[] files = elem.listFiles();
                            if (files != null && files.length > 0) {
                                for (File temp : files) {
                                    stack.push(temp);
                                }
                            }
                        }
                    }
                    Iterator<File> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().delete();
                        // Removing each processed entry empties results as the loop goes.
                        iterator.remove();
                    }
                }
            }
        }
    }


    /**
     * Sums the lengths of all non-directory entries under file; directory entries add nothing
     * themselves. A missing file gives 0 and a plain file gives its length. Subdirectories whose
     * listFiles returns null are skipped, and any exception ends the walk and returns the sum so
     * far.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static long getFileSize(File file) {
        long size = 0L;
        try {
            if (!file.exists()) {
                file.toString();
                return 0L;
            }
            if (!file.isDirectory()) {
                return file.length();
            }
            LinkedList<File> stack = new LinkedList<>();
            stack.push(file);
            //树中每个节点压入栈中
            while (!stack.isEmpty()) {
                File elem = stack.pop();
                File[] files = elem.listFiles();
                if (files == null) {
                    continue;
                }
                for (File temp : files) {
                    if (temp.isDirectory()) {
                        stack.push(temp);
                    } else {
                        size += temp.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Uses modification time only, without an absolute value: a future timestamp gives a negative
     * difference and is never deleted, and unlike deleteStaleFile there is no upper bound.
     */
    public static void deleteFileIfOld(File file, long maxMillis) {
        long lastModifyTime = file.lastModified();
        if (lastModifyTime <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastModifyTime >= maxMillis) {
            file.delete();
        }
    }

    /**
     * Tolerates null and prints then swallows IOException, as the other close helpers here do.
     */
    public static void closeStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeLocalSocket(LocalSocket localSocket) {
        if (localSocket != null) {
            try {
                localSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes depth first by recursion, so stack depth grows with tree depth. Returns true for
     * null, for a missing file, or for an entry that is neither file nor directory. The first
     * child that fails ends the method with false, leaving its later siblings and the directory in
     * place.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (null == files || files.length == 0) {
                    return file.delete();
                } else {
                    boolean result = true;
                    for (int i = 0; i < files.length; ++i) {
                        result = deleteRecursively(files[i]);
                        if (!result) {
                            return false;
                        }
                    }
                    return file.delete();
                }
            }
        }
        return true;
    }

    /**
     * 删除文件
     */
    public static boolean deleteSingle(File file) {
        // Returns true when there is nothing to delete; a non-empty directory makes delete fail
        // and return false.
        if (file != null && file.exists()) {
            return file.delete();
        }
        return true;
    }

    /**
     * Orders nodes as deleteFiles does and then applies the age test of deleteStaleFile to each
     * one. A directory is removed only if it is already empty when its turn comes and its own
     * times pass the test.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void deleteStaleFiles(List<File> list, long maxMillis) {
        if (list != null && !list.isEmpty()) {
            for (File now : list) {
                if (now.exists()) {
                    LinkedList<File> stack = new LinkedList<>();
                    LinkedList<File> results = new LinkedList<>();
                    stack.push(now);
                    //树中每个节点压入栈中
                    while (!stack.isEmpty()) {
                        File elem = stack.pop();
                        results.push(elem);
                        if (elem.isDirectory()) {
                            File[] files = elem.listFiles();
                            if (files != null && files.length > 0) {
                                for (File temp : files) {
                                    stack.push(temp);
                                }
                            }
                        }
                    }
                    Iterator<File> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        FileUtils.deleteStaleFile(iterator.next(), maxMillis);
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns the text before the last '/': "a/b/c" gives "a/b" and "/a" gives "". The path must
     * contain '/', because otherwise lastIndexOf returns -1 and substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String getParentPath(String filePath) {
        return filePath.substring(0, filePath.lastIndexOf(FileUtils.SEPARATOR));
    }

    public static boolean containsPathSeparator(String filename) {
        // Returns true for either '/' or '\\' anywhere in the name.
        return filename.contains(FileUtils.SEPARATOR) || filename.contains("\\");
    }

    /**
     * The delete result is ignored, so a non-empty directory stays without notice.
     */
    public static void deleteFile(String cachePath) {
        File cacheFile = new File(cachePath);
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
    }

    /**
     * Same traversal as deleteFiles, but each node is deleted only if deleteFileIfOld finds its
     * modification time old enough.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void deleteOldFiles(List<File> list, long maxMillis) {
        if (list != null && !list.isEmpty()) {
            for (File now : list) {
                if (now.exists()) {
                    LinkedList<File> stack = new LinkedList<>();
                    LinkedList<File> results = new LinkedList<>();
                    stack.push(now);
                    //树中每个节点压入栈中
                    while (!stack.isEmpty()) {
                        File elem = stack.pop();
                        results.push(elem);
                        if (elem.isDirectory()) {
                            File[] files = elem.listFiles();
                            if (files != null && files.length > 0) {
                                for (File temp : files) {
                                    stack.push(temp);
                                }
                            }
                        }
                    }
                    Iterator<File> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        FileUtils.deleteFileIfOld(iterator.next(), maxMillis);
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 构建指定层数的文件树，并计算各节点大小
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static FileNode buildFileTree(File dir, int depth) {
        // A non-directory becomes a childless leaf sized by length(). Otherwise FileNode children
        // are linked level by level under root, down to depth levels below it, and then sized
        // deepest level first, as in getFileSizes. With depth 0 or less, root comes back with no
        // children and no size set by this method.
        if (!dir.isDirectory()) {
            FileNode fileNode = new FileNode(dir, false);
            fileNode.setSize(dir.length());
            return fileNode;
        }
        FileNode root = new FileNode(dir, true);
        LinkedList<List<FileNode>> folder2Depth = new LinkedList<>();
        List<FileNode> firstList = new ArrayList<>();
        firstList.add(root);
        if (depth > 0) {
            folder2Depth.push(firstList);
        }
        int dep = depth;
        // Post-decrement, because the first level is root itself. Example with depth 1: the levels
        // are [root] and then root's children; the children are sized by getFileSize, and root
        // gets their sum.
        while (dep-- > 0) {
            List<FileNode> pop = folder2Depth.peek();
            if (pop == null) {
                break;
            }
            List<FileNode> y = new ArrayList<>();
            for (FileNode tempFilenode : pop) {
                File temp = tempFilenode.getFile();
                if (temp.isDirectory()) {
                    File[] chidren = temp.listFiles();
                    List<FileNode> childrenNode = new ArrayList<>();
                    if (null != chidren) {
                        for (File temp1 : chidren) {
                            FileNode fileNode = new FileNode(temp1, temp1.isDirectory());
                            fileNode.setParent(tempFilenode);
                            childrenNode.add(fileNode);
                        }
                    }
                    // Each directory expanded here gets a children list, possibly empty; files,
                    // and directories on the deepest level, get none set.
                    tempFilenode.setChildren(childrenNode);
                    y.addAll(childrenNode);
                }
            }
            if (y.isEmpty()) {
                break;
            }
            folder2Depth.push(y);
        }
        Map<File, Long> sizeMap = new HashMap<>();
        int countDepth = depth;
        while (!folder2Depth.isEmpty()) {
            List<FileNode> layer = folder2Depth.pop();
            for (FileNode tempFilenode : layer) {
                File temp = tempFilenode.getFile();
                long size;
                // The first level popped is the deepest one built, so it is measured in full.
                if (countDepth == depth) {
                    size = getFileSize(temp);
                } else {
                    if (temp.isDirectory()) {
                        File[] children = temp.listFiles();
                        size = 0L;
                        if (children != null) {
                            for (File tempChild : children) {
                                size += sizeMap.get(tempChild);
                            }
                        }
                    } else {
                        size = temp.length();
                    }
                }
                // sizeMap is keyed by File, and File.equals compares pathnames, so the parent's
                // listFiles results find the entries stored for the same paths.
                tempFilenode.setSize(size);
                sizeMap.put(temp, size);
            }
            countDepth--;
        }
        return root;
    }

    public static void closeRandomAccessFile(RandomAccessFile raf) {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates dstFile if it is missing; FileOutputStream then truncates it, and transferTo copies
     * srcFileChannel.size() bytes from offset 0. IOExceptions are printed and swallowed, so the
     * caller gets no sign of failure.
     */
    public static void copyFile(File srcFile, File dstFile) {
        FileChannel srcFileChannel = null;
        FileChannel dstFileChannel = null;
        FileInputStream fin = null;
        FileOutputStream fout = null;
        try {
            if (!dstFile.exists()) {
                dstFile.createNewFile();
            }
            fin = new FileInputStream(srcFile);
            fout = new FileOutputStream(dstFile);
            srcFileChannel = fin.getChannel();
            dstFileChannel = fout.getChannel();
            srcFileChannel.transferTo(0, srcFileChannel.size(), dstFileChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a stream also closes its channel, and closing a channel a second time has no
            // effect, so this order is harmless.
            closeOutputStream(fout);
            closeStream(fin);
            closeChannel(srcFileChannel);
            closeChannel(dstFileChannel);
        }
    }

    public static void closeSocket(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeOutputStream(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies inFile to destFilePath in chunks of 10240 bytes, overwriting the destination and
     * flushing after each chunk. inFile is closed here too, so the caller gives up the stream;
     * exceptions are printed and swallowed.
     */
    public static void writeStreamToFile(InputStream inFile, String destFilePath) {
        FileOutputStream outFile = null;
        BufferedInputStream bufFile = null;
        try {
            byte[] buf = new byte[10240];
            int len = 0;
            bufFile = new BufferedInputStream(inFile);
            outFile = new FileOutputStream(destFilePath);
            // read returns -1 at end of stream and may fill less than the buffer, so only len
            // bytes are written.
            while ((len = bufFile.read(buf, 0, 10240)) != -1) {
                outFile.write(buf, 0, len);
                outFile.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeOutputStream(outFile);
            FileUtils.closeStream(bufFile);
            FileUtils.closeStream(inFile);
        }
    }

    public static void closeChannel(FileChannel chanel) {
        if (chanel != null) {
            try {
                chanel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Treats each entry's name as a pattern: entries in its parent directory whose whole name
     * matches it as a regular expression, or that FileNameMatcher.matches accepts, are deleted
     * recursively. An entry named "log.*" removes both log1.txt and log. The entry need not exist
     * itself, and entries with no parent are skipped. A name that is not a valid regular
     * expression makes String.matches throw PatternSyntaxException.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void deleteMatchingFiles(List<File> filterList) {
        if (filterList != null && !filterList.isEmpty()) {
            for (File now : filterList) {
                File parentFile = now.getParentFile();
                if (null == parentFile) {
                    continue;
                }
                // Declared final so the anonymous FileFilter can capture it.
                final String fileName = now.getName();
                File[] fileList = parentFile.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        String pathFileName = pathname.getName();
                        // 文件名匹配
                        return pathFileName.matches(fileName) || FileNameMatcher.matches(pathFileName, fileName);
                    }
                });
                if (fileList != null && fileList.length > 0) {
                    for (File temp : fileList) {
                        FileUtils.deleteRecursively(temp);
                    }
                }
            }
        }
    }

    public static void closeReader(Reader br) {
        if (br != null) {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps Os.stat, which the annotation restricts to API 21 and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class FileAccessTime {
        /**
         * 返回访问时间
         */
        public static long getAccessTime(String path) {
            // Returns st_atime in seconds since the epoch, or -1 when stat fails with
            // ErrnoException; Os.stat follows symbolic links.
            long accessTime = -1;
            try {
                //unix秒
                StructStat structStat = Os.stat(path);
                accessTime = structStat.st_atime;
            } catch (ErrnoException e) {
            }
            return accessTime;
        }
    }
}
