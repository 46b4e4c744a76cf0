/*
 * Glide app-wide configuration module that turns off discovery of GlideModule classes declared in
 * the manifest.
 */
package com.torvator.user.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 全局的自定义的配置模块
 *
 */
public class CustomGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        //不解析清单中声明的GlideModule
        return false;
    }
}
