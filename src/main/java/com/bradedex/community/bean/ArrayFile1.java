/*
 * Describes one file from a multi-file upload, holding a source path, an HTTP path and an HTTP
 * file name.
 */
package com.bradedex.community.bean;

/**
 * 上传多个文件返回的文件列表实体类
 */
public class ArrayFile1 {
  private String srcPath;
  private String httpSrcPath;
  private String httpFileName;

  /**
   * The getters return the raw fields with no defaults, so an unset value comes back null.
   */
  public String getHttpFileName() {
    return this.httpFileName;
  }
  public void setHttpFileName(String httpFileName) {
    this.httpFileName = httpFileName;
  }

  public String getHttpSrcPath() {
    return this.httpSrcPath;
  }
  public void setHttpSrcPath(String httpSrcPath) {
    this.httpSrcPath = httpSrcPath;
  }

  public String getSrcPath() {
    return this.srcPath;
  }
  public void setSrcPath(String srcPath) {
    this.srcPath = srcPath;
  }
}
