/*
 * Groups a bucket's images under its name, with a count starting at zero.
 */
package com.belvilio.waibao;

import java.util.List;

/**
 * 图片相册,实体类
 */
public class ImageBucket {
  public int count = 0;
  public String bucketName;
  public List<ImageItem> imageList;
  /**
   * 是否全选
   */
  public boolean selected = false;
}
