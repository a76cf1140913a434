/*
 * Cleans by deleting every path in getPaths through FileUtils, one at a time.
 */
package app.clean.model.path;

import app.stats.FileUtils;

public class PathCleanItem extends PathItem{
    @Override
    public void clean() {
        for (String path : getPaths()){
            FileUtils.deleteFile(path,false);
        }
    }
}
