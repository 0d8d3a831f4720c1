/*
 * Holds one node of a file-size tree. Its file and directory flag are fixed at construction. Size,
 * parent and children are set later by whoever builds the tree, and this class never computes or
 * checks them.
 */
package filetree;

import java.io.File;
import java.util.List;

/** A file or folder in a size tree: its file, its size in bytes and its place in the tree. */
public class FileNode {
    private final File file;
    private final boolean isDir;
    /**
     * Zero until setSize is called.
     */
    private long size;
    private FileNode parent;
    /**
     * Null until setChildren is called; the list passed in is kept as it is, not copied.
     */
    private List<FileNode> children;

    public FileNode(File file, boolean isDir) {
        this.file = file;
        this.isDir = isDir;
    }

    public File getFile() {
        return file;
    }

    public boolean isDir() {
        return isDir;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public FileNode getParent() {
        return parent;
    }

    public void setParent(FileNode parent) {
        this.parent = parent;
    }

    public List<FileNode> getChildren() {
        return children;
    }

    public void setChildren(List<FileNode> children) {
        this.children = children;
    }
}
