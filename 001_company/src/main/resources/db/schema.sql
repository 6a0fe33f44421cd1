-- Schema of the certification service (MariaDB >= 10.2), applied at start by spring.sql.init.
-- Column names are the entities' @TableField names (camelCase), as the QueryWrapper calls spell them.
-- Defaults: deleted 0, status 0, createdTime = now in epoch milliseconds, userType = back-office user ('1').
-- Statements end with a semicolon, and no comment or text holds one, so the script splits cleanly.

CREATE TABLE IF NOT EXISTS `sys_company` (
    `id`                    BIGINT        NOT NULL AUTO_INCREMENT COMMENT '企业信息自增主键',
    `companyNum`            VARCHAR(64)   NULL COMMENT '企业编号',
    `companyLogo`           VARCHAR(1000) NULL COMMENT '企业logo（附件 JSON）',
    `companyName`           VARCHAR(255)  NULL COMMENT '企业名称',
    `companyType`           INT           NULL COMMENT '类型 0：企业 1：机构',
    `businessLicense`       VARCHAR(64)   NULL COMMENT '营业执照号码',
    `businessLicensePhotos` TEXT          NULL COMMENT '营业执照扫描件（附件 JSON）',
    `legalPerson`           VARCHAR(64)   NULL COMMENT '法人姓名',
    `idCard`                VARCHAR(32)   NULL COMMENT '法人身份证号码',
    `phoneNumber`           VARCHAR(32)   NULL COMMENT '手机号',
    `idCardPhotos`          TEXT          NULL COMMENT '法人身份证照（附件 JSON）',
    `registerCapital`       VARCHAR(64)   NULL COMMENT '注册资金(万)',
    `registerProvince`      VARCHAR(64)   NULL COMMENT '注册地址省',
    `registerCity`          VARCHAR(64)   NULL COMMENT '注册地址市',
    `registerCounty`        VARCHAR(64)   NULL COMMENT '注册地址县（ZCDZ 字典编码）',
    `businessProvince`      VARCHAR(64)   NULL COMMENT '经营地址省',
    `businessCity`          VARCHAR(64)   NULL COMMENT '经营地址市',
    `businessCounty`        VARCHAR(64)   NULL COMMENT '经营地址县（JYDZ 字典编码）',
    `contact`               VARCHAR(64)   NULL COMMENT '联系人',
    `contactMobile`         VARCHAR(32)   NULL COMMENT '联系人手机号',
    `unitPhone`             VARCHAR(32)   NULL COMMENT '单位电话',
    `websiteAddress`        VARCHAR(255)  NULL COMMENT '单位网址',
    `companyStatus`         INT           NOT NULL DEFAULT 0 COMMENT '企业状态',
    `registerAddress`       INT           NULL COMMENT '注册地址',
    `businessAddress`       INT           NULL COMMENT '经营地址',
    `authenticationStatus`  INT           NULL COMMENT '认证状态 -1：认证失败 0：审核中 1：已认证',
    `industryType`          INT           NULL COMMENT '所属行业（HYLX 字典编码）',
    `staffCount`            INT           NULL COMMENT '企业员工数（RYGM 字典编码）',
    `busYears`              INT           NULL COMMENT '企业经营年数（JYNX 字典编码）',
    `busRange`              VARCHAR(2000) NULL COMMENT '经营范围',
    `authenticationNo`      VARCHAR(64)   NULL COMMENT '认证编号',
    `deleted`               INT           NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdTime`           BIGINT        NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '企业信息';

CREATE TABLE IF NOT EXISTS `sys_company_attach` (
    `id`          BIGINT NOT NULL AUTO_INCREMENT COMMENT '自增主键',
    `companyId`   BIGINT NOT NULL COMMENT '机构（企业）id',
    `parentId`    BIGINT NOT NULL DEFAULT 0 COMMENT '上级机构的本表id，0 为一级机构',
    `grade`       INT    NULL COMMENT '机构级别 0：一级 1：下级',
    `type`        INT    NULL COMMENT '机构类型',
    `deleted`     INT    NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdTime` BIGINT NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '机构上下级关系';

CREATE TABLE IF NOT EXISTS `sys_company_manager` (
    `id`           BIGINT       NOT NULL AUTO_INCREMENT COMMENT '自增主键',
    `companyId`    BIGINT       NULL COMMENT '机构（企业）id',
    `userId`       BIGINT       NULL COMMENT '管理员用户id',
    `boolLegal`    INT          NULL COMMENT '管理员是否法人 0：否 1：是',
    `nickName`     VARCHAR(64)  NULL COMMENT '管理员姓名',
    `phoneNumber`  VARCHAR(32)  NULL COMMENT '管理员手机号',
    `idCard`       VARCHAR(32)  NULL COMMENT '管理员身份证号码',
    `idCardPhotos` TEXT         NULL COMMENT '管理员身份证照（附件 JSON）',
    `grantBook`    TEXT         NULL COMMENT '授权书（附件 JSON）',
    `deleted`      INT          NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdTime`  BIGINT       NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '机构（企业）管理员';

CREATE TABLE IF NOT EXISTS `sys_company_user` (
    `id`          BIGINT NOT NULL AUTO_INCREMENT COMMENT '自增主键',
    `companyId`   BIGINT NULL COMMENT '企业id',
    `userId`      BIGINT NULL COMMENT '用户id',
    `userStatus`  INT    NOT NULL DEFAULT 0 COMMENT '用户在企业中的状态 0：正常 1：停用',
    `isDefault`   INT    NOT NULL DEFAULT 1 COMMENT '是否默认（主）企业 0：是 1：否',
    `deleted`     INT    NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdTime` BIGINT NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '企业用户关系';

CREATE TABLE IF NOT EXISTS `sys_code` (
    `id`          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '自增主键',
    `codeType`    VARCHAR(32)  NOT NULL COMMENT '字典类型 ZCDZ JYDZ HYLX RYGM JYNX',
    `code`        VARCHAR(64)  NOT NULL COMMENT '字典编码',
    `codeValue`   VARCHAR(255) NULL COMMENT '字典值（名称）',
    `orderNum`    INT          NULL COMMENT '排序',
    `deleted`     INT          NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdTime` BIGINT       NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`),
    UNIQUE KEY `uk_sys_code_type_code` (`codeType`, `code`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '系统区域,系统码表';

CREATE TABLE IF NOT EXISTS `sys_dept` (
    `id`          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '部门id',
    `parentId`    BIGINT       NOT NULL DEFAULT 0 COMMENT '父部门id，0 为顶级',
    `ancestors`   VARCHAR(500) NULL COMMENT '祖级列表，逗号分隔',
    `deptName`    VARCHAR(64)  NULL COMMENT '部门名称',
    `orderNum`    INT          NULL COMMENT '显示顺序',
    `status`      INT          NOT NULL DEFAULT 0 COMMENT '状态 0：正常 1：停用',
    `remark`      VARCHAR(500) NULL COMMENT '备注',
    `deleted`     INT          NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdUser` BIGINT       NULL COMMENT '创建人用户id',
    `createdTime` BIGINT       NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '部门';

CREATE TABLE IF NOT EXISTS `sys_logininfor` (
    `id`            BIGINT       NOT NULL AUTO_INCREMENT COMMENT '访问id',
    `userName`      VARCHAR(64)  NULL COMMENT '用户账号',
    `ipaddr`        VARCHAR(128) NULL COMMENT '登录IP地址',
    `status`        INT          NOT NULL DEFAULT 0 COMMENT '登录状态 0：成功 1：失败',
    `msg`           VARCHAR(255) NULL COMMENT '提示消息',
    `deleted`       INT          NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdTime`   BIGINT       NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '访问时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '系统访问（登录）日志';

CREATE TABLE IF NOT EXISTS `sys_menu` (
    `id`          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '菜单id',
    `parentId`    BIGINT       NOT NULL DEFAULT 0 COMMENT '父菜单id，0 为顶级',
    `menuName`    VARCHAR(64)  NOT NULL COMMENT '菜单名称',
    `orderNum`    INT          NULL COMMENT '显示顺序',
    `path`        VARCHAR(255) NULL COMMENT '路由地址',
    `component`   VARCHAR(255) NULL COMMENT '组件路径',
    `menuType`    VARCHAR(1)   NULL COMMENT '菜单类型 M：目录 C：菜单 F：按钮',
    `perms`       VARCHAR(128) NULL COMMENT '权限标识',
    `icon`        VARCHAR(128) NULL COMMENT '菜单图标',
    `level`       INT          NULL COMMENT '菜单层级',
    `visible`     INT          NOT NULL DEFAULT 0 COMMENT '是否显示 0：显示 1：隐藏',
    `status`      INT          NOT NULL DEFAULT 0 COMMENT '状态 0：正常 1：停用',
    `remark`      VARCHAR(500) NULL COMMENT '备注',
    `deleted`     INT          NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdUser` BIGINT       NULL COMMENT '创建人用户id',
    `createdTime` BIGINT       NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '菜单权限';

CREATE TABLE IF NOT EXISTS `sys_oper_log` (
    `id`            BIGINT        NOT NULL AUTO_INCREMENT COMMENT '日志主键',
    `title`         VARCHAR(64)   NULL COMMENT '模块标题',
    `businessType`  INT           NULL COMMENT '业务类型 0：其它 1：新增 2：修改 3：删除 ...',
    `method`        VARCHAR(255)  NULL COMMENT '方法名称',
    `requestMethod` VARCHAR(16)   NULL COMMENT '请求方式',
    `operatorType`  INT           NULL COMMENT '操作类别 0：其它 1：后台用户 2：手机端用户',
    `operName`      VARCHAR(64)   NULL COMMENT '操作人员',
    `operUrl`       VARCHAR(500)  NULL COMMENT '请求URL',
    `operIp`        VARCHAR(128)  NULL COMMENT '主机地址',
    `operLocation`  VARCHAR(255)  NULL COMMENT '操作地点',
    `operParam`     TEXT          NULL COMMENT '请求参数',
    `status`        INT           NOT NULL DEFAULT 0 COMMENT '操作状态 0：正常 1：异常',
    `errorMsg`      TEXT          NULL COMMENT '错误消息',
    `deleted`       INT           NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdTime`   BIGINT        NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '操作时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '操作日志记录';

CREATE TABLE IF NOT EXISTS `sys_post` (
    `id`          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '岗位id',
    `postCode`    VARCHAR(255) NULL COMMENT '岗位编码',
    `postName`    VARCHAR(64)  NULL COMMENT '岗位名称',
    `postSort`    INT          NULL COMMENT '显示顺序',
    `status`      INT          NOT NULL DEFAULT 0 COMMENT '状态 0：正常 1：停用',
    `remark`      VARCHAR(500) NULL COMMENT '备注',
    `deleted`     INT          NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdTime` BIGINT       NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '岗位信息';

CREATE TABLE IF NOT EXISTS `sys_role` (
    `id`          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '角色id',
    `roleName`    VARCHAR(64)  NULL COMMENT '角色名称',
    `roleKey`     VARCHAR(255) NULL COMMENT '角色权限字符串，逗号分隔',
    `roleSort`    INT          NULL COMMENT '显示顺序',
    `status`      INT          NOT NULL DEFAULT 0 COMMENT '状态 0：正常 1：停用',
    `remark`      VARCHAR(500) NULL COMMENT '备注',
    `deleted`     INT          NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdUser` BIGINT       NULL COMMENT '创建人用户id',
    `createdTime` BIGINT       NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '角色信息';

CREATE TABLE IF NOT EXISTS `sys_role_dept` (
    `roleId` BIGINT NOT NULL COMMENT '角色id',
    `deptId` BIGINT NOT NULL COMMENT '部门id',
    PRIMARY KEY (`roleId`, `deptId`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '角色和部门关联';

CREATE TABLE IF NOT EXISTS `sys_role_menu` (
    `roleId` BIGINT NOT NULL COMMENT '角色id',
    `menuId` BIGINT NOT NULL COMMENT '菜单id',
    PRIMARY KEY (`roleId`, `menuId`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '角色和菜单关联';

CREATE TABLE IF NOT EXISTS `sys_user` (
    `id`          BIGINT       NOT NULL AUTO_INCREMENT COMMENT '用户id',
    `userNum`     VARCHAR(64)  NULL COMMENT '用户编号',
    `userName`    VARCHAR(64)  NOT NULL COMMENT '登录账号',
    `nickName`    VARCHAR(64)  NULL COMMENT '用户昵称（姓名）',
    `userType`    VARCHAR(8)   NOT NULL DEFAULT '1' COMMENT '用户类型 1：后台用户 2：前台用户',
    `email`       VARCHAR(128) NULL COMMENT '邮箱',
    `phoneNumber` VARCHAR(32)  NULL COMMENT '手机号码',
    `sex`         INT          NULL COMMENT '性别 0：男 1：女 2：未知',
    `avatar`      VARCHAR(500) NULL COMMENT '头像地址',
    `idCard`      VARCHAR(32)  NULL COMMENT '身份证号码',
    `password`    VARCHAR(128) NULL COMMENT '密码（加盐 MD5）',
    `pwdSalt`     VARCHAR(64)  NULL COMMENT '密码盐',
    `deptIds`     VARCHAR(500) NULL COMMENT '所属部门id，逗号分隔',
    `status`      INT          NOT NULL DEFAULT 0 COMMENT '状态 0：正常 1：停用',
    `remark`      VARCHAR(500) NULL COMMENT '备注',
    `deleted`     INT          NOT NULL DEFAULT 0 COMMENT '是否删除 0：否 1：是',
    `createdUser` BIGINT       NULL COMMENT '创建人用户id',
    `createdTime` BIGINT       NOT NULL DEFAULT (UNIX_TIMESTAMP(NOW(3)) * 1000) COMMENT '创建时间（毫秒）',
    PRIMARY KEY (`id`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '系统用户信息';

CREATE TABLE IF NOT EXISTS `sys_user_post` (
    `userId` BIGINT NOT NULL COMMENT '用户id',
    `postId` BIGINT NOT NULL COMMENT '岗位id',
    PRIMARY KEY (`userId`, `postId`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '用户与岗位关联';

CREATE TABLE IF NOT EXISTS `sys_user_role` (
    `userId` BIGINT NOT NULL COMMENT '用户id',
    `roleId` BIGINT NOT NULL COMMENT '角色id',
    PRIMARY KEY (`userId`, `roleId`)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '用户和角色关联';
