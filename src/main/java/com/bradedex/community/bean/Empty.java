package com.bradedex.community.bean;

import java.io.Serializable;

/**
 * 项目功能: 兼容空数据实体类
 */
public class Empty implements Serializable {
}
