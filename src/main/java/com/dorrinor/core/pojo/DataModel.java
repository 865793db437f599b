/*
 * Pairs a file path with a file name, both set once in the constructor; only the path has a
 * getter.
 */
package com.dorrinor.core.pojo;

public class DataModel {

    private String filePath;

    private String fileName;

    public DataModel (String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public String getFilePath () {
        return filePath;
    }
}
