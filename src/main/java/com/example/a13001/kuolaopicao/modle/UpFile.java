package com.example.a13001.kuolaopicao.modle;

/**
 * 上传图片 (upFile): the stored path of the uploaded file.
 */
public class UpFile {
    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
