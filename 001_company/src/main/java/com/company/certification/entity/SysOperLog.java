/*
 * Maps one row of sys_oper_log, the audit record of one request. It stores the module title,
 * business type, handler method, HTTP method, the operator and their category, the URL, client IP
 * and location, the request parameters, and whether the request ended normally, with an error
 * message when it did not. businessType, operatorType and status store as plain integers the
 * numeric codes listed in their field notes, so those codes must stay stable once rows exist.
 * PageOperLogDto filters on title, businessType, operName and status.
 */
package com.company.certification.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.company.util.entity.BaseEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>
 * 操作日志记录
 * </p>
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Accessors(chain = true)
@TableName("sys_oper_log")
public class SysOperLog extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 自增主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 模块标题
     */
    @TableField("title")
    private String title;

    /**
     * 业务类型（DataOperateEnum）0：其它 1：新增 2：修改 3：删除 ...
     */
    @TableField("businessType")
    private Integer businessType;

    /**
     * 方法名称
     */
    @TableField("method")
    private String method;

    /**
     * 请求方式
     */
    @TableField("requestMethod")
    private String requestMethod;

    /**
     * 操作类别（SystemOperateEnum）0：其它 1：后台用户 2：手机端用户
     */
    @TableField("operatorType")
    private Integer operatorType;

    /**
     * 操作人员
     */
    @TableField("operName")
    private String operName;

    /**
     * 请求URL
     */
    @TableField("operUrl")
    private String operUrl;

    /**
     * 主机地址
     */
    @TableField("operIp")
    private String operIp;

    /**
     * 操作地点
     */
    @TableField("operLocation")
    private String operLocation;

    /**
     * 请求参数
     */
    @TableField("operParam")
    private String operParam;

    /**
     * 操作状态（OperateStatusEnum）0：正常 1：异常
     */
    @TableField("status")
    private Integer status;

    /**
     * 错误消息
     */
    @TableField("errorMsg")
    private String errorMsg;

    /**
     * 是否删除 0：否 1：是（软删除，updateById 置 1）
     */
    @TableField("deleted")
    private Integer deleted;

    /**
     * 操作时间（毫秒时间戳，数据库默认当前时间）
     */
    @TableField("createdTime")
    private Long createdTime;
}
