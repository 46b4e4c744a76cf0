// Stand-in for the country-picker's PyEntity (customised copy): an entry sorted and grouped by its pinyin.
package com.sahooz.library;

public interface PyEntity {
    String getPinyin();
}
