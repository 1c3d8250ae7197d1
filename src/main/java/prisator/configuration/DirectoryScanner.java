package prisator.configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class DirectoryScanner {

    /**
     * Finds the yml files lying directly in the directory
     *
     * @param directory directory to scan
     * @return yml files sorted by name
     */
    public List<File> scanForYmlFiles(File directory) {
        List<File> files = new ArrayList<>();
        File[] listedFiles = directory.listFiles((dir, name) -> name.endsWith(".yml"));
        if (listedFiles != null) {
            files.addAll(Arrays.asList(listedFiles));
        }
        files.removeIf(file -> !file.isFile());
        files.sort(Comparator.comparing(File::getName));
        return files;
    }
}
