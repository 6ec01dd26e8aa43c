package ralverix.view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and notebook files (*.mnb).
 */
public class NotebookFileFilter extends FileFilter
{
    @Override
    public boolean accept(File f)
    {
        return f.isDirectory() || f.getName().endsWith(".mnb");
    }

    @Override
    public String getDescription()
    {
        return "My Notebook (*.mnb)";
    }
}
