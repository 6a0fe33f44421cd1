/*
 * Stores login log entries, returns them a page at a time with readable status text, and
 * soft-deletes them by id list. A static helper turns an epoch-seconds string into formatted text.
 */
package com.company.certification.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.company.certification.constant.SystemConstant;
import com.company.certification.dto.log.DeleteLoginLogDto;
import com.company.certification.dto.log.PageLoginLogDto;
import com.company.certification.entity.SysLogininfor;
import com.company.certification.entity.enums.LoginStatusEnum;
import com.company.certification.mapper.SysLogininforMapper;
import com.company.certification.service.SysLogininforService;
import com.company.certification.vo.log.PageLoginLogVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 系统访问日志情况信息 服务层处理
 *
 */
@Service
public class SysLogininforServiceImpl extends ServiceImpl<SysLogininforMapper, SysLogininfor> implements SysLogininforService {

    @Resource
    private SysLogininforMapper sysLogininforMapper;

    /**
     * 新增系统登录日志
     *
     * @param logininfor 访问日志对象
     */
    @Override
    public void insertLogininfor(SysLogininfor logininfor) {
        // The entry is saved as given, through the inherited save.
        this.save(logininfor);
    }

    @Override
    public IPage<PageLoginLogVo> getPageLoginLog(Page<PageLoginLogDto> page, PageLoginLogDto pageLoginLogDto) {

        IPage<PageLoginLogVo> pageLoginLogVoIPage = sysLogininforMapper.getPageLoginLog(page, pageLoginLogDto);
        List<PageLoginLogVo> pageLoginLogVoList = pageLoginLogVoIPage.getRecords();
        List<PageLoginLogVo> pageLoginLogVos = new ArrayList<>();
        if(!CollectionUtils.isEmpty(pageLoginLogVoList)){
            pageLoginLogVos = pageLoginLogVoList.stream().
                    map(pageLoginLogVo -> {
                        // Each row on the page is changed in place with the LoginStatusEnum
                        // description of its status, and the paging totals are kept.
                        pageLoginLogVo.setStatusStr(LoginStatusEnum.getDescByValue(pageLoginLogVo.getStatus()));
                        return pageLoginLogVo;
                    }).
                    collect(Collectors.toList());
        }
        pageLoginLogVoIPage.setRecords(pageLoginLogVos);
        return pageLoginLogVoIPage;
    }

    public static String timeStamp2Date(String seconds,String format) {
        // Null, empty or the literal text "null" gives an empty string instead of an error.
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" turns seconds into milliseconds, so "1" becomes 1000 ms. The text is
        // formatted in the JVM default time zone, and non-numeric input throws
        // NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }

    @Override
    public void deleteLoginLog(DeleteLoginLogDto deleteLoginLogDto) {

        // Only rows found for the given ids are changed, so unknown ids are ignored. Each found
        // row is soft-deleted by setting its flag, with one update per row.
        List<SysLogininfor> sysLogininfors = sysLogininforMapper.getLoginLogByIds(deleteLoginLogDto.getLogIds());
        if(!CollectionUtils.isEmpty(sysLogininfors)){
            sysLogininfors.stream().forEach(sysLogininfor -> {
                sysLogininfor.setDeleted(SystemConstant.SYS_TRUE);
                this.updateById(sysLogininfor);
            });
        }
    }
}
