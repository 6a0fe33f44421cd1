/*
 * Feign client for menu management on the com.company.certification service. It covers listing,
 * selection lists, single lookup, create, update, delete and a filtered manage view, all sent as
 * POST requests.
 */
package com.company.api.java.api;

import com.company.api.conf.FeignJavaConfiguration;
import com.company.api.java.dto.menu.DeleteMenuDto;
import com.company.api.java.dto.menu.GetMenuDto;
import com.company.api.java.dto.menu.ManageMenuDto;
import com.company.api.java.dto.menu.SaveMenuDto;
import com.company.api.java.dto.menu.UpdateMenuDto;
import com.company.api.java.vo.menu.GetMenuVo;
import com.company.api.java.vo.menu.ListMenuVo;
import com.company.api.java.vo.menu.ManageMenuVo;
import com.company.api.java.vo.menu.SelectMenuVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "com.company.certification", path = "certification", configuration = FeignJavaConfiguration.class)
public interface SysMenuApi {

    /**
     * getListMenu and getSelectMenu take no argument, so each request has no body; each returns
     * its own view type from its own server path.
     */
    @PostMapping("/sysMenu/getListMenu")
    List<ListMenuVo> getListMenu();

    @PostMapping("/sysMenu/getSelectMenu")
    List<SelectMenuVo> getSelectMenu();

    @PostMapping("/sysMenu/getGetMenu")
    GetMenuVo getGetMenu(@RequestBody GetMenuDto menuDto);

    @PostMapping("/sysMenu/updateMenu")
    void updateMenu(@RequestBody UpdateMenuDto dto);

    @PostMapping("/sysMenu/deleteMenu")
    void deleteMenu(@RequestBody DeleteMenuDto dto);

    /**
     * Creation and update use separate endpoints and DTOs, unlike the combined save-or-update
     * calls in the department and post clients.
     */
    @PostMapping("/sysMenu/saveMenu")
    void saveMenu(@RequestBody SaveMenuDto dto);

    @PostMapping("/sysMenu/getManageMenu")
    List<ManageMenuVo> getManageMenu(@RequestBody ManageMenuDto dto);
}
